/*
 * Routes debounced clicks from comment lists, comment keyboards, batch comment management, music
 * titles and a sticker prop page through one listener class, picking a handler by an integer code.
 * Each constructor stores the object a handler will act on in target and passes a debounce
 * interval to DebouncedClickListener2. When a click passes the debounce, onDebouncedClick switches
 * on kind and calls one static companion handler with this listener and the clicked view. Every
 * handler casts target back to the one type it expects, so the kind given at construction must
 * match the target's runtime type or the cast throws ClassCastException. Handlers then read state
 * from the target, report analytics events and open panels, dialogs or routes.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementBottomBarAssem
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomMusicShootCommentAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.ICommentFakeInputAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.ICommentLinkProductAssemAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentSecondaryItemCell
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.DescCell
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.FoldFooterCell
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8BaseCommentCell
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8CommentSecondaryItemCell
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS132S1100000_24
import kotlin.jvm.internal.AwS2S0602000_24
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS586S0100000_24
import kotlin.jvm.internal.AwS620S0100000_24

/**
 * Debounced click listener whose handler is picked by [kind]; [target] holds the object the handler works on.
 */
open class CommentClickListener3 : DebouncedClickListener2 {
    /**
     * Handler code fixed at construction. Values 0 through 35 each pick one companion handler, and
     * any other value falls back to the superclass. Example: kind 13 with a PortraitInputKeyboard
     * target runs onKeyboardActionClick.
     */
    val kind: Int
    /**
     * Object that every handler casts and acts on. It is a mutable Any?, so assigning it after
     * construction changes what the next click works on, and its type must still match kind.
     */
    var target: Any? = null
    /**
     * ChannelOptionsBinder target with a 500 ms interval; only kind 21 casts target to
     * ChannelOptionsBinder.
     */
    constructor(channelOptionsBinder: ChannelOptionsBinder, kind: Int) : super(500L) {
        this.kind = kind
        this.target = channelOptionsBinder
    }

    /**
     * Batch-management bottom bar with a 400 ms interval; kinds 1 and 2 expect this target.
     */
    constructor(bottom: CommentManagementBottomBarAssem, kind: Int) : super(400L) {
        this.kind = kind
        this.target = bottom
    }

    /**
     * Keyboard icon group with the shortest interval here, 150 ms; kinds 3 through 7 expect a
     * KeyboardIconGroupAssem.
     */
    constructor(iconGroup: KeyboardIconGroupAssem, kind: Int) : super(150L) {
        this.kind = kind
        this.target = iconGroup
    }

    /**
     * Uses whatever default interval DebouncedClickListener2 defines; kinds 22 and 23 expect a
     * VideoMusicTitleAssem.
     */
    constructor(musicTitleAssem: VideoMusicTitleAssem, kind: Int) : super() {
        this.kind = kind
        this.target = musicTitleAssem
    }

    /**
     * Sticker prop detail fragment with 800 ms, the longest interval here; kind 25 expects this
     * fragment.
     */
    constructor(propDetailFragment: StickerPropDetailFragment, kind: Int) : super(800L) {
        this.kind = kind
        this.target = propDetailFragment
    }

    /**
     * Catch-all constructor with a 700 ms interval, used for BottomMusicShootCommentAssem,
     * PortraitInputKeyboard, the comment cells and the Function0 of kind 33. Overload resolution
     * still picks one of the typed constructors above when the argument's static type matches it,
     * so only an Any? or an unlisted type lands here.
     */
    constructor(target: Any?, kind: Int) : super(700L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Called by the superclass once a click passes the debounce window. Each branch passes this
     * listener so the static handler can reach target. The view may be null, and most handlers
     * then do nothing.
     */
    override fun onDebouncedClick(invoke: View?) {
        when (kind) {
            35 -> {
                onLemonNameClick(this, invoke)
            }
            34 -> {
                onLemonReplyClick(this, invoke)
            }
            33 -> {
                onFunctionInvokeClick(this, invoke)
            }
            32 -> {
                onCommentUserClick(this, invoke)
            }
            31 -> {
                onFakeInputClick(this, invoke)
            }
            30 -> {
                onCommentLikeClick(this, invoke)
            }
            29 -> {
                onCommentButtonClick(this, invoke)
            }
            28 -> {
                onCommentShareTapClick(this, invoke)
            }
            27 -> {
                onCommentRefreshClick(this, invoke)
            }
            26 -> {
                onCommentShareClick(this, invoke)
            }
            25 -> {
                onStickerRecordClick(this, invoke)
            }
            24 -> {
                onLemonReplyNameClick(this, invoke)
            }
            23 -> {
                onMusicPanelOpenClick(this, invoke)
            }
            22 -> {
                onMusicPreSaveClick(this, invoke)
            }
            21 -> {
                onPopupShowClick(this, invoke)
            }
            20 -> {
                onHiddenCommentClick(this, invoke)
            }
            19 -> {
                onDescHeadTapClick(this, invoke)
            }
            18 -> {
                onDescHeadClick(this, invoke)
            }
            17 -> {
                onReplyUserProfileClick(this, invoke)
            }
            16 -> {
                onCommentRetryClick(this, invoke)
            }
            15 -> {
                onGiftCommentClick(this, invoke)
            }
            14 -> {
                onPanelToggleClick(this, invoke)
            }
            13 -> {
                onKeyboardActionClick(this, invoke)
            }
            12 -> {
                onAudioDeleteClick(this, invoke)
            }
            11 -> {
                onKeyboardCloseClick(this, invoke)
            }
            10 -> {
                onInputClearClick(this, invoke)
            }
            9 -> {
                onInputBoxTapClick(this, invoke)
            }
            8 -> {
                onInputBoxClick(this, invoke)
            }
            7 -> {
                onAudioRecordClick(this, invoke)
            }
            6 -> {
                onAtMentionClick(this, invoke)
            }
            5 -> {
                onLinkProductClick(this, invoke)
            }
            4 -> {
                onKeyboardClearClick(this, invoke)
            }
            3 -> {
                onEmojiIconClick(this, invoke)
            }
            2 -> {
                onBatchMoreClick(this, invoke)
            }
            1 -> {
                onBatchDeleteClick(this, invoke)
            }
            0 -> {
                onShootCommentClick(this, invoke)
            }
            else -> {
                // Kinds outside 0 to 35 go to DebouncedClickListener2's own handling instead of
                // failing.
                super.onDebouncedClick(invoke)
            }
        }
    }

    companion object {
        /**
         * Handlers keep no state of their own. All they use comes from the listener's target and
         * the clicked view, so calling one with a listener whose target has the wrong type throws
         * ClassCastException.
         */
        @JvmStatic
        fun onShootCommentClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 0: a null view means the click is ignored.
            if (invoke != null) {
                // Host activity, fragment, current aweme and feed parameters are all read from the
                // same BottomMusicShootCommentAssem. The event type stays null when there are no
                // feed parameters.
                val context = FragmentUtils2.getHostActivity(clickListener.target as BottomMusicShootCommentAssem)
                val fragment = FragmentUtils2.getFragment(clickListener.target as BottomMusicShootCommentAssem)
                val aweme = (clickListener.target as BottomMusicShootCommentAssem).currentAweme()
                val feedParam = (clickListener.target as BottomMusicShootCommentAssem).feedParam()
                val type = feedParam?.eventType
                // A null context skips the restriction check and goes straight to the tracker open
                // call. A restricted context shows a short toast and opens nothing.
                if (context != null && ServiceManager.get().getService(IMSAdaptionService::class.java).isAdaptionRestricted(context)) {
                    ToastHelper.show(Toast.makeText(context, context.getString(R.string.hh7), Toast.LENGTH_SHORT))
                } else SearchServiceDelegate.INSTANCE.tracker().open(context, fragment, aweme, type)
            }
        }

        @JvmStatic
        fun onBatchDeleteClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 1, batch delete. Work goes on only when the bar has a context and a fragment
            // with an attached activity. Otherwise the click does nothing and no event is
            // reported.
            if (invoke != null) {
                val bar = clickListener.target as CommentManagementBottomBarAssem
                if (bar.context_2 != null && FragmentUtils2.getFragment(bar) != null) {
                    val fragment = FragmentUtils2.getFragment(bar)
                    if (fragment != null && fragment.activity != null) {
                        val viewModel = bar.viewModel
                        val sourceWrapper = SourceRegistry.findSource(AbilityRegistry.getScope(bar), "source_default_key", CommentPageSource::class.java, null)
                        sourceWrapper?.source
                        val activity = CommentHelper.requireActivity(bar)
                        // The view model's selection is treated as a HashMap from comment id to
                        // Comment; each entry is one selected item.
                        val comments = viewModel.comments as HashMap<String, Comment>
                        val selectedCommentIds: MutableSet<String> = HashSet()
                        val selectedUsers: MutableSet<String> = HashSet()
                        val selectedCommentIdsOfCommentType: MutableSet<String> = HashSet()
                        val selectedCommentsOfReplyType: MutableMap<String, String> = HashMap()
                        // A mutable int holder instead of a plain local, so the same counter
                        // instance can be handed to the confirm-button object below.
                        val deleteCommentCount = IntCounter()
                        var allRepliesCount = 0
                        // Sorts the selection. Entries with commentType 1 count themselves plus
                        // their replies. Entries with commentType 2 are kept with their
                        // rootCommentId for the pass after the loop. Other types only add their
                        // user and reply count. Users are collected in a set, so the same uid
                        // counts once. Each entry with aliasAweme adds one to allRepliesCount.
                        for (entry in comments.entries) {
                            val key = entry.key
                            val comment = entry.value
                            if (comment != null) {
                                if (comment.commentType == 1) {
                                    selectedCommentIdsOfCommentType.add(key)
                                    // Example: a selected entry with replyCommentTotal 4 adds 5 to
                                    // the counter.
                                    deleteCommentCount.element += (comment.replyCommentTotal + 1L).toInt()
                                } else if (comment.commentType == 2) {
                                    selectedCommentsOfReplyType[key] = comment.rootCommentId
                                }
                                val user = comment.user
                                user?.let { selectedUsers.add(it.uid) }
                                if (comment.aliasAweme != null) {
                                    allRepliesCount++
                                }
                            }
                        }
                        if (selectedCommentIdsOfCommentType.isNotEmpty()) {
                            selectedCommentIds.addAll(selectedCommentIdsOfCommentType)
                        }
                        // Replies whose root comment is not selected are deleted on their own.
                        for ((key, value) in selectedCommentsOfReplyType) {
                            // Example: root A with replyCommentTotal 2 and its reply B selected
                            // gives ids {A} and a count of 3, because B's root is selected. A
                            // reply C whose root is not selected adds C's id and brings the count
                            // to 4.
                            if (!selectedCommentIdsOfCommentType.contains(value)) {
                                selectedCommentIds.add(key)
                                deleteCommentCount.element++
                            }
                        }
                        // c_number counts every map entry of any type, while deleteCommentCount
                        // also counts replies, so the two totals can differ.
                        val sumOfAllComments = comments.size
                        val sumOfAllUsers = selectedUsers.size
                        val enterFromValue = viewModel.commentContextSource2?.let { enterFrom(it) } ?: ""
                        val paramBuilder = ParamsBuilder()
                        paramBuilder.putInt(sumOfAllComments, "c_number")
                        paramBuilder.putInt(sumOfAllUsers, "u_number")
                        paramBuilder.putInt(allRepliesCount, "video_reply_number")
                        paramBuilder.putString("enter_from", enterFromValue)
                        // The click event is reported before the limit check, so it fires even
                        // when the selection is then rejected or empty.
                        EventReporter41.reportBatchDelete(paramBuilder, "comment_batch_management_delete_ck")
                        // The first configured limit is used only when exactly three limits are
                        // configured. Any other list size falls back to 100.
                        val limitForComment = if (BatchLimitConfig.limits().size == 3) BatchLimitConfig.limits()[0] else 100
                        // Example: 120 selected with the fallback limit 100 builds a toast by
                        // joining two plural strings, one formatted with 120 and one with 100. No
                        // dialog opens.
                        if (sumOfAllComments > limitForComment) {
                            val builder = StringBuilderUtils.newBuilder()
                            val countText = builder.append(activity.resources?.getQuantityString(R.plurals.d7, sumOfAllComments, sumOfAllComments))
                            val toastText = StringBuilderUtils.build(countText.append(activity.resources?.getQuantityString(R.plurals.d8, limitForComment, limitForComment)))
                            val toast = Toast6(activity)
                            toast.setText(toastText)
                            toast.show()
                        } else if (selectedCommentIds.size > 0) {
                            val contextSource = viewModel.commentContextSource2
                            // The dialog needs a context source that carries an aweme. Without one
                            // the handler ends without a dialog or confirm event.
                            if (contextSource != null && aweme(contextSource) != null) {
                                // True only when exactly one entry is selected and it has
                                // aliasAweme. It picks the singular positive-button string and, on
                                // the reply path, the singular title and message.
                                val singleForDelete = sumOfAllComments == 1 && allRepliesCount == 1
                                val alertDialog = AlertDialog6(activity)
                                // The object given with the positive text carries the view model,
                                // the id set, the counter, the activity, both totals, the user set
                                // and the comment map as they stand at this click.
                                alertDialog.setPositiveText(
                                    if (singleForDelete) R.string.f89 else R.string.f6_,
                                    AwS2S0602000_24(
                                        viewModel,
                                        selectedCommentIds,
                                        deleteCommentCount,
                                        activity,
                                        sumOfAllComments,
                                        selectedUsers,
                                        allRepliesCount,
                                        comments,
                                        0
                                    )
                                )
                                // The negative button gets its own string and an object built from
                                // the view model.
                                alertDialog.setNegativeText(R.string.f69, AwS586S0100000_24(viewModel, 370))
                                // When any selected entry has aliasAweme and ReplyToggle is
                                // enabled, fixed title and message strings are used. Otherwise
                                // both are plural strings formatted with sumOfAllComments.
                                if (allRepliesCount > 0 && ReplyToggle.isEnabled()) {
                                    val title: Int
                                    val message: Int
                                    if (singleForDelete) {
                                        title = R.string.f8a
                                        message = R.string.f8_
                                    } else {
                                        title = R.string.f87
                                        message = R.string.f86
                                    }
                                    val alertDialog2 = AlertDialog2(activity)
                                    alertDialog2.setTitleRes(title)
                                    alertDialog2.setMessage(activity.resources?.getString(message))
                                    // The button dialog becomes the content of the outer dialog,
                                    // which is marked non-cancelable and shown through a
                                    // CoinTaskDialog wrapper.
                                    alertDialog2.contentItem = alertDialog
                                    alertDialog2.cancelable = false
                                    CoinTaskDialog(alertDialog2).show()
                                } else {
                                    val alertDialog2 = AlertDialog2(activity)
                                    alertDialog2.setTitle(activity.resources?.getQuantityString(R.plurals.d6, sumOfAllComments, sumOfAllComments))
                                    alertDialog2.setMessage(activity.resources?.getQuantityString(R.plurals.d5, sumOfAllComments, sumOfAllComments))
                                    alertDialog2.contentItem = alertDialog
                                    alertDialog2.cancelable = false
                                    CoinTaskDialog(alertDialog2).show()
                                }
                                val value6 = viewModel.commentContextSource2
                                // enter_from is read again for the confirm-shown event. A missing
                                // source or a null enterFrom gives an empty string.
                                val confirmEnterFrom =
                                    if (value6 != null) {
                                        enterFrom(value6) ?: ""
                                    } else {
                                        ""
                                    }
                                val paramBuilder2 = ParamsBuilder()
                                paramBuilder2.putString("enter_from", confirmEnterFrom)
                                EventReporter41.reportBatchDelete(paramBuilder2, "comment_batch_management_delete_confirm_sw")
                                // Ends the handler once the dialog is shown and the confirm event
                                // is reported.
                                return
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onBatchMoreClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 2, the batch "more" menu. It needs the same context, fragment and activity
            // checks as batch delete.
            if (invoke != null) {
                val bar = clickListener.target as CommentManagementBottomBarAssem
                if (bar.context_2 != null && FragmentUtils2.getFragment(bar) != null) {
                    val fragment = FragmentUtils2.getFragment(bar)
                    if (fragment != null) {
                        if (fragment.activity != null) {
                            // With useViewContext on, the clicked view's context is used, and a
                            // view without a context stops the handler. With it off, the activity
                            // is resolved from the bar's context.
                            val useViewContext = ViewUtils2.useViewContext
                            if (!useViewContext || invoke.context != null) {
                                val map = bar.viewModel.comments
                                // The options dialog is built only on the first click and kept in
                                // bar.dialog. Later clicks reuse it.
                                if (bar.dialog == null) {
                                    val context =
                                        if (useViewContext) invoke.context
                                        else ContextUtils2.getActivity(bar.context_2)?.let {
                                            ContextResolver2.resolve(
                                                it
                                            )
                                        }
                                    val optionsDialog = OptionsDialog(context)
                                    bar.dialog = optionsDialog
                                    val options = bar.context_2?.resources?.let {
                                        // Two option strings; the array stays null when the bar
                                        // has no context resources.
                                        arrayOf(it.getString(R.string.f6i), it.getString(R.string.f65))
                                    }
                                    optionsDialog.setItems(
                                        options,
                                        OptionClickListener2(bar, map, (1))
                                    )
                                }
                                // create() runs on every click and stores a new dialog in
                                // dialogRef. Nothing in this handler shows it.
                                bar.dialogRef = bar.dialog?.create()
                                var allRepliesCount = 0
                                // Counts selected entries that have aliasAweme, with the same
                                // HashMap cast as batch delete.
                                for (entry in (map as HashMap<String, Comment>).entries) {
                                    if (entry.value.aliasAweme != null) {
                                        allRepliesCount++
                                    }
                                }
                                val sourceWrapper = SourceRegistry.findSource(AbilityRegistry.getScope(bar), "source_default_key", CommentPageSource::class.java, null)
                                // enter_from comes from the page source's comment parameters, or
                                // an empty string when any link is missing.
                                val enterFromValue = sourceWrapper?.source?.commentParams?.enterFrom ?: ""
                                val paramBuilder = ParamsBuilder()
                                paramBuilder.putInt(allRepliesCount, "video_reply_number")
                                paramBuilder.putString("enter_from", enterFromValue)
                                EventReporter41.reportBatchDelete(paramBuilder, "comment_batch_management_more_ck")
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onEmojiIconClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 3, the emoji icon. The activity, aweme and enter-from feed the availability
            // check.
            if (invoke != null) {
                val activity = CommentHelper.requireActivity(clickListener.target as KeyboardIconGroupAssem)
                val source = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                val sourceAweme = source?.commonModel?.aweme
                val source1 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                val enterFromValue = source1?.commonModel?.enterFrom
                // Continues only when the availability check, tagged "click_comment_emotion",
                // returns false.
                if (!AwemeStatusHelper.checkCommentAvailability(activity, sourceAweme, enterFromValue, "click_comment_emotion", null)) {
                    // When the emoji panel is already the current input type, only an "icon" click
                    // with event type, aid and author uid is reported. Otherwise an input event is
                    // reported.
                    if ((clickListener.target as KeyboardIconGroupAssem).viewModel.currentInputType() == EmojiPanelState) {
                        val source2 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val eventTypeValue = source2?.let { eventType(it) }
                        val source3 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val aid = source3?.let { aweme(it) }?.aid
                        val source4 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val authorUid = source4?.let { aweme(it) }?.let { getAuthorUid(it) }
                        EventReporter41.reportIconClick("icon", eventTypeValue, aid, authorUid)
                    } else {
                        val commentInput = (clickListener.target as KeyboardIconGroupAssem).viewModel.state.inputContent
                        val text = (commentInput?.value as CommentInputContent?)?.text
                        val source2 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val inputEnterFrom = source2?.let { enterFrom(it) }
                        val source3 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val inputAweme = source3?.let { aweme(it) }
                        // Anonymity is reported as the inverse of sendHidden.
                        val isAnonymous = !(clickListener.target as KeyboardIconGroupAssem).sendHidden
                        // True when the trimmed text is not empty or when the image list,
                        // attachment or audio list is non-null. A non-null but empty list still
                        // counts.
                        val setHasText = text != null && text.toString().trim().isNotEmpty() ||
                            (clickListener.target as KeyboardIconGroupAssem).viewModel.imageList != null ||
                            (clickListener.target as KeyboardIconGroupAssem).viewModel.attachment != null ||
                            (clickListener.target as KeyboardIconGroupAssem).viewModel.audioList != null
                        val source4 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val sessionId = source4?.let { getSessionId(it) }
                        val source5 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val fromPageValue = source5?.let { fromPage(it) }
                        val source6 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        val inPhotoCommentDetailPage = source6?.commonModel?.isInPhotoCommentDetailPage
                        (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                        EventReporter41.reportInputEvent(inputEnterFrom, inputAweme, isAnonymous, setHasText, sessionId, fromPageValue, inPhotoCommentDetailPage)
                    }
                    // The pinned emoji is cleared only when the experiment's pin type equals
                    // PIN_EMOJI's type.
                    if (CommentWithStickerExp.pinType() == EmojiPinType.PIN_EMOJI.type) {
                        CommentServiceProvider.get().clearPinEmoji()
                    }
                    val viewModel = (clickListener.target as KeyboardIconGroupAssem).viewModel
                    // The state update runs through withState last, after reporting and clearing.
                    viewModel.withState(AwS132S1100000_24(viewModel, null, 8))
                }
            }
        }

        @JvmStatic
        fun onKeyboardClearClick(clickListener: CommentClickListener3, invoke: View?) {
            if (invoke != null) {
                // Kind 4: passes the view model and a fixed code to withState.
                val viewModel = (clickListener.target as KeyboardIconGroupAssem).viewModel
                viewModel.withState(AwS586S0100000_24(viewModel, 356))
            }
        }

        @JvmStatic
        fun onLinkProductClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 5: needs the assem's context. The link-product ability is looked up in the
            // assem's scope, and nothing happens when none is registered.
            if (invoke != null && (clickListener.target as KeyboardIconGroupAssem).context_2 != null) {
                val ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(clickListener.target as KeyboardIconGroupAssem), (ICommentLinkProductAssemAbility::class.java), null)
                ability?.showLinkProductPanel(null, (false))
            }
        }

        @JvmStatic
        fun onAtMentionClick(clickListener: CommentClickListener3, invoke: View?) {
            if (invoke != null) {
                // Kind 6: a blocked mention ends the click before the availability check runs.
                if (MentionServiceProxy.INSTANCE.getDelegate().isMentionBlocked(AwS564S0100000_2(clickListener.target as KeyboardIconGroupAssem, 156))) {
                    return
                }

                val activity = CommentHelper.requireActivity(clickListener.target as KeyboardIconGroupAssem)
                val source = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                val sourceAweme = source?.commonModel?.aweme
                val source1 = (clickListener.target as KeyboardIconGroupAssem).sourceOrNull()
                val enterFromValue = source1?.commonModel?.enterFrom
                // When the check, tagged "click_comment_at", returns false, the at-mention option
                // is turned off in the view model.
                if (!AwemeStatusHelper.checkCommentAvailability(activity, sourceAweme, enterFromValue, "click_comment_at", (null))) {
                    (clickListener.target as KeyboardIconGroupAssem).viewModel.setAtEnabled(false)
                }
            }
        }

        @JvmStatic
        fun onAudioRecordClick(clickListener: CommentClickListener3, invoke: View?) {
            if (invoke != null) {
                // Kind 7, audio recording. Nothing happens when the creative tools plugin service
                // is absent or reports audio as disabled for this scene.
                val context = (clickListener.target as KeyboardIconGroupAssem).context_2
                val creativeToolsPluginService = pluggableSpi(CreativeToolsPluginService::class.java)
                if (creativeToolsPluginService != null && creativeToolsPluginService.checkAudioEnabled(context, "comment_audio_record", true)) {
                    // -1 means no audio click has been recorded. The first click stores the
                    // current time in memory and in storage under the shown key, and later clicks
                    // keep that first value.
                    if (AudioRecordState.lastClickTimestamp == -1L) {
                        val now = System.currentTimeMillis()
                        AudioRecordState.lastClickTimestamp = now
                        AudioRecordState.storage().storeLong("key_last_click_audio_timestamp", now)
                    }
                    val commentInput = (clickListener.target as KeyboardIconGroupAssem).viewModel.state.inputContent.value
                    // When canRecord rejects the current input content, the assem's audio is
                    // released and recording never starts.
                    if (!AudioRecordHelper.canRecord(1, commentInput)) {
                        (clickListener.target as KeyboardIconGroupAssem).releaseAudio()
                        return
                    }
                    // The audio edit ability prepares first, then the input panel collapses and
                    // the keyboard hides, and only then does recording start. Any ability missing
                    // from the scope is skipped.
                    val ability = EditAbilityLookup.audioEditAbility(AbilityRegistry.getScope(clickListener.target as KeyboardIconGroupAssem))
                    ability?.prepareRecord()
                    val ability2 = EditAbilityLookup.inputPanelAbility(AbilityRegistry.getScope(clickListener.target as KeyboardIconGroupAssem))
                    ability2?.collapsePanel()
                    val ability3 = EditAbilityLookup.inputPanelAbility(AbilityRegistry.getScope(clickListener.target as KeyboardIconGroupAssem))
                    ability3?.hideKeyboard()
                    // startRecord receives the assem's current record id, the current input
                    // content and four objects built from the same assem.
                    AudioRecordHelper.startRecord(
                        1,
                        (clickListener.target as KeyboardIconGroupAssem).currentRecordId(),
                        (clickListener.target as KeyboardIconGroupAssem).viewModel.state.inputContent.value,
                        AwS529S0100000_2(clickListener.target as KeyboardIconGroupAssem, 163),
                        AwS551S0100000_24(clickListener.target as KeyboardIconGroupAssem, 317),
                        AwS551S0100000_24(clickListener.target as KeyboardIconGroupAssem, 318),
                        AwS620S0100000_24(clickListener.target as KeyboardIconGroupAssem, 36)
                    )
                }
            }
        }

        @JvmStatic
        fun onInputBoxClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 8, the input box. Kind 9 below runs the same steps.
            if (invoke != null) {
                val activity = CommentHelper.requireActivity(clickListener.target as PortraitInputKeyboard)
                val source = (clickListener.target as PortraitInputKeyboard).sourceOrNull()
                val sourceAweme = source?.let { aweme(it) }
                val source1 = (clickListener.target as PortraitInputKeyboard).sourceOrNull()
                val enterFromValue = source1?.commonModel?.enterFrom
                // The input box is shown only when the availability check, tagged
                // "click_type_comment" and given the source, returns false.
                if (!AwemeStatusHelper.checkCommentAvailability(activity, sourceAweme, enterFromValue, "click_type_comment", (clickListener.target as PortraitInputKeyboard).sourceOrNull())) {
                    val keyboard = clickListener.target as PortraitInputKeyboard
                    // A "box" click is reported only when the current input type is neither
                    // InputOwner nor KeyboardHiddenState. showInputBox runs in both cases.
                    if (keyboard.viewModel.currentInputType() != InputOwner && (clickListener.target as PortraitInputKeyboard).viewModel.currentInputType() != KeyboardHiddenState) {
                        val source2 = keyboard.sourceOrNull()
                        val eventTypeValue = source2?.let { eventType(it) }
                        val source3 = keyboard.sourceOrNull()
                        val aid = source3?.let { aweme(it) }?.aid
                        val source4 = keyboard.sourceOrNull()
                        val authorUid = source4?.let { aweme(it) }?.let { getAuthorUid(it) }
                        EventReporter41.reportIconClick("box", eventTypeValue, aid, authorUid)
                    }
                    (clickListener.target as PortraitInputKeyboard).viewModel.showInputBox(null, "click_input_box")
                }
            }
        }

        @JvmStatic
        fun onInputBoxTapClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 9: same steps as kind 8, with the same event tags.
            if (invoke != null) {
                val activity = CommentHelper.requireActivity(clickListener.target as PortraitInputKeyboard)
                val source = (clickListener.target as PortraitInputKeyboard).sourceOrNull()
                val sourceAweme = source?.let { aweme(it) }
                val source1 = (clickListener.target as PortraitInputKeyboard).sourceOrNull()
                val enterFromValue = source1?.commonModel?.enterFrom
                if (!AwemeStatusHelper.checkCommentAvailability(activity, sourceAweme, enterFromValue, "click_type_comment", (clickListener.target as PortraitInputKeyboard).sourceOrNull())) {
                    val keyboard = clickListener.target as PortraitInputKeyboard
                    if (keyboard.viewModel.currentInputType() != InputOwner && (clickListener.target as PortraitInputKeyboard).viewModel.currentInputType() != KeyboardHiddenState) {
                        val source2 = keyboard.sourceOrNull()
                        val eventTypeValue = source2?.let { eventType(it) }
                        val source3 = keyboard.sourceOrNull()
                        val aid = source3?.let { aweme(it) }?.aid
                        val source4 = keyboard.sourceOrNull()
                        val authorUid = source4?.let { aweme(it) }?.let { getAuthorUid(it) }
                        EventReporter41.reportIconClick("box", eventTypeValue, aid, authorUid)
                    }
                    (clickListener.target as PortraitInputKeyboard).viewModel.showInputBox(null, "click_input_box")
                }
            }
        }

        @JvmStatic
        fun onInputClearClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 10: passes the keyboard's view model and a fixed code to withState.
            if (invoke != null) {
                val viewModel = (clickListener.target as PortraitInputKeyboard).viewModel
                viewModel.withState(AwS586S0100000_24(viewModel, 350))
            }
        }

        @JvmStatic
        fun onKeyboardCloseClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 11: tells the keyboard to delete its selected media.
            if (invoke != null) {
                (clickListener.target as PortraitInputKeyboard).deleteSelectedMedia()
            }
        }

        @JvmStatic
        fun onAudioDeleteClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 12: audio content is cleared only when the audio list is non-null and
            // non-empty. The "delete"/"audio" event is reported either way, with aweme, enter-from
            // and enter-method taken from the source when present.
            if (invoke != null) {
                val input = clickListener.target as PortraitInputKeyboard
                val isAudioListEmpty = input.viewModel.audioList.isNullOrEmpty()
                if (!isAudioListEmpty) {
                    input.updateAudioContent(null)
                }
                val contextSource = input.sourceOrNull()
                val sourceAweme = contextSource?.let { aweme(it) }
                val contextSource1 = input.sourceOrNull()
                val enterFromValue = contextSource1?.let { enterFrom(it) }
                val contextSource2 = input.sourceOrNull()
                val enterMethodValue = contextSource2?.let { enterMethod(it) }
                EventReporter41.reportAudioDelete(sourceAweme, enterFromValue, enterMethodValue, "delete", "audio")
            }
        }

        @JvmStatic
        fun onKeyboardActionClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 13: asks the keyboard to refresh its state display.
            if (invoke != null) {
                (clickListener.target as PortraitInputKeyboard).refreshStateDisplay()
            }
        }

        @JvmStatic
        fun onPanelToggleClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 14: toggles the panel ability using the view model's current state for
            // COMMENT_PANEL.
            if (invoke != null) {
                (clickListener.target as PortraitInputKeyboard).panelAbility.togglePanel((clickListener.target as PortraitInputKeyboard).viewModel.panelState(InputServiceType.COMMENT_PANEL, (null)), null, null)
            }
        }

        @JvmStatic
        fun onGiftCommentClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 15: opens the reply panel with no comment, the "click_gift_comment" tag and the
            // GIFT type.
            if (invoke != null) {
                (clickListener.target as BaseCommentCell).openReplyPanel(null, "click_gift_comment", GiftType.GIFT)
            }
        }

        @JvmStatic
        fun onCommentRetryClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 16: retries the cell; kind 27 does the same.
            if (invoke != null) {
                (clickListener.target as BaseCommentCell).retry()
            }
        }

        @JvmStatic
        fun onReplyUserProfileClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 17: routes to the profile page of the user the reply answers, taken from the
            // current comment, which may be null. The name click is reported after the route
            // opens.
            if (invoke != null) {
                SmartRouter.buildRoute(ActivityTracker.activityOrNull(), "aweme://user/profile/").also {
                    it.withParam("uid", (clickListener.target as CommentSecondaryItemCell).currentComment()?.replyToUserId)
                    it.open()
                    (clickListener.target as CommentSecondaryItemCell).reportNameClick((clickListener.target as CommentSecondaryItemCell).currentComment()?.replyToUserId, "click_name")
                }
            }
        }

        @JvmStatic
        fun onDescHeadClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 18: avatar click for the cell item's comment user with "click_head". A null
            // item, comment or user passes null. Kind 19 is the same.
            if (invoke != null) {
                (clickListener.target as DescCell).onAvatarClick(((clickListener.target as DescCell).item as CommentCellItem?)?.comment?.user, "click_head")
            }
        }

        @JvmStatic
        fun onDescHeadTapClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 19: same call as kind 18.
            if (invoke != null) {
                (clickListener.target as DescCell).onAvatarClick(((clickListener.target as DescCell).item as CommentCellItem?)?.comment?.user, "click_head")
            }
        }

        @JvmStatic
        fun onHiddenCommentClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 20, the hidden-comment entrance of a fold footer.
            if (invoke != null) {
                val tracker = ParamsBuilder()
                val footer = clickListener.target as FoldFooterCell
                val authorUid = footer.sourceDelegate.getSource(footer)?.let { aweme(it) }?.let { getAuthorUid(it) }
                // is_item_author is "1" when the aweme's author uid is the current user and "0"
                // otherwise, including when no source or aweme is found.
                tracker.putString("is_item_author", (if (UserUtils.isSelf(authorUid)) "1" else "0"))
                val footer1 = clickListener.target as FoldFooterCell
                val authorUid1 = footer1.sourceDelegate.getSource(footer1)?.let { aweme(it) }?.let { getAuthorUid(it) }
                tracker.putString("author_id", authorUid1)
                // The entrance event is logged before the filter changes.
                EventLogger13.trackEventAll("hidden_comment_entrance_click", tracker.params)
                // The list filter is updated only when the footer item and its commentFilter are
                // both present.
                val item = (clickListener.target as FoldFooterCell).item as FoldFooterItem?
                if (item != null) {
                    val commentFilter = item.commentFilter
                    if (commentFilter != null) {
                        val scope = AbilityScope.fromView((clickListener.target as FoldFooterCell).itemView, null)
                        val cell = clickListener.target as FoldFooterCell
                        val owner = cell.currentLifecycleOwner
                        // The fragment is the lifecycle owner when that is a Fragment. Otherwise
                        // it is looked up from the item view, and both feed the list view model
                        // lookup.
                        val fragment = (owner as? Fragment) ?: FragmentFinder.findFragment(cell.itemView)
                        val ability = AbilityLookup.commentListViewModel(fragment, scope)
                        ability?.updateCommentFilter(commentFilter)
                    }
                }
            }
        }

        @JvmStatic
        fun onPopupShowClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 21: runs even for a null view. The popup is shown first, and only then handed
            // to the after-show hook, the monitor and the recorder.
            PopupDialog2((clickListener.target as ChannelOptionsBinder).context).also {
                it.show()
                DialogUtils4.afterShow(it)
                PopupMonitorServiceImpl.monitorDialog(it)
                DialogRecorder.record(it)
            }
        }

        @JvmStatic
        fun onMusicPreSaveClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 22: also runs for a null view. The item is read from the same assem twice, as
            // album info and as the route parameters.
            val musicTitleAssem = clickListener.target as VideoMusicTitleAssem
            val musicDiscoveryInfo = (AddToDspServiceProxy.getItem(musicTitleAssem) as VideoItemParams).aweme.musicDiscoveryInfo
            val musicInfo = musicDiscoveryInfo?.tt2DspAlbumInfo
            val params = AddToDspServiceProxy.getItem(clickListener.target as VideoMusicTitleAssem) as VideoItemParams
            // The title click runs before the music is recorded and the pre-save route opens.
            musicTitleAssem.onTitleClick(false, true)
            val aweme = params.aweme
            // Music is recorded only when the aweme and its music are both present.
            if (aweme != null) {
                val music = aweme.music
                if (music != null) {
                    DspLogReporter.INSTANCE.recordMusic(music)
                }
            }
            val dspLogReporter = DspLogReporter.INSTANCE
            val mEventType = params.mEventType
            val aid = params.aweme.aid
            // Log extra is built from the event type, the aid (an empty string when null), the
            // aweme type as text, the music and the album info.
            val logExtra = dspLogReporter.buildLogExtra(mEventType, aid ?: "", params.aweme.awemeType.toString(), params.aweme.music, params.aweme.musicDiscoveryInfo?.tt2DspAlbumInfo)
            val schema = musicInfo?.preSaveInfo?.schema
            // The pre-save schema gets log_extra as a query parameter and is opened by the router
            // from the assem's context.
            val uri = UriProtector.parse(schema).buildUpon().appendQueryParameter("log_extra", logExtra).build()
            SmartRouter.buildRoute((musicTitleAssem.context_2), uri.toString()).open()
        }

        @JvmStatic
        fun onMusicPanelOpenClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 23: nothing happens without the assem's context.
            val activity = (clickListener.target as VideoMusicTitleAssem).context_2
            if (activity != null) {
                val contentView = (clickListener.target as VideoMusicTitleAssem).contentView
                // Passes the content view's id, or 0 when there is no content view, together with
                // the assem's click source, current music, login state, aweme type and log extras
                // to the music panel.
                val itemState = (clickListener.target as VideoMusicTitleAssem).itemState
                (clickListener.target as VideoMusicTitleAssem).musicPanelAbility().open(
                    MusicClickParams(
                        activity,
                        (contentView?.id ?: 0),
                        (clickListener.target as VideoMusicTitleAssem).clickSource,
                        (clickListener.target as VideoMusicTitleAssem).currentMusic(),
                        FriendsLoginState.INSTANCE.resolve(FragmentUtils2.getFragment(clickListener.target as VideoMusicTitleAssem)),
                        AwemeTypeChecker2.resolveType((itemState?.item as VideoItemParams).aweme),
                        false,
                        null,
                        (clickListener.target as VideoMusicTitleAssem).logExtras(),
                        1804
                    )
                )
            }
        }

        @JvmStatic
        fun onLemonReplyNameClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 24: missing reply-to user id or nickname become empty strings for onUserClick,
            // while the report gets the raw id, which may be null.
            if (invoke != null) {
                (clickListener.target as Lemon8CommentSecondaryItemCell).onUserClick(CommentClickType.CLICK_COMMENT_NAME, ((clickListener.target as Lemon8CommentSecondaryItemCell).currentComment()?.replyToUserId ?: ""), ((clickListener.target as Lemon8CommentSecondaryItemCell).currentComment()?.replyToNickName ?: ""))
                CommentClickReporter.reportNameClick(
                    (clickListener.target as Lemon8CommentSecondaryItemCell).eventType,
                    (clickListener.target as Lemon8CommentSecondaryItemCell).currentComment()?.replyToUserId,
                    "click_name",
                    (clickListener.target as Lemon8CommentSecondaryItemCell).aweme
                )
            }
        }

        @JvmStatic
        fun onStickerRecordClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 25: runs only when the fast-click guard passes for "prop_page"; a null view is
            // passed on to openRecordPage.
            if (CommentFastClickGuard.check((clickListener.target as StickerPropDetailFragment).activity, "prop_page", true)) {
                // Preloading is asynchronous and only when PropPageGuard is enabled, so the record
                // page does not wait for it.
                if (PropPageGuard.isEnabled()) {
                    ServiceLocator30.get().avService().preloadVESoAsync()
                }
                // The error reporter's tag is set before the record page opens.
                ServiceManager.get().getService(IExternalService::class.java).provideErrorReporter().setCustomTag("creative_content_user_action", "creative_content_enter_record_page")
                (clickListener.target as StickerPropDetailFragment).openRecordPage(invoke, false, (clickListener.target as StickerPropDetailFragment).propInfo)
            }
        }

        @JvmStatic
        fun onCommentShareClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 26: the share popup needs the cell's ability scope and a comment list ability.
            // Kind 28 is the same.
            if (invoke != null) {
                val scope = (clickListener.target as BaseCommentCell).abilityScope()
                if (scope != null) {
                    val commentListAssemAbility: ICommentListAssemAbility? = AbilityLookup.commentListAbility((clickListener.target as BaseCommentCell).fragment, scope)
                    commentListAssemAbility?.showPopupMenu(invoke, R.string.kex, null)
                }
                // The share event is reported even when no scope or ability was found.
                EventReporter41.reportShareClick("click")
            }
        }

        @JvmStatic
        fun onCommentRefreshClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 27: same retry as kind 16.
            if (invoke != null) {
                (clickListener.target as BaseCommentCell).retry()
            }
        }

        @JvmStatic
        fun onCommentShareTapClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 28: same steps as kind 26.
            if (invoke != null) {
                val scope = (clickListener.target as BaseCommentCell).abilityScope()
                if (scope != null) {
                    val commentListAssemAbility: ICommentListAssemAbility? = AbilityLookup.commentListAbility((clickListener.target as BaseCommentCell).fragment, scope)
                    commentListAssemAbility?.showPopupMenu(invoke, R.string.kex, null)
                }
                EventReporter41.reportShareClick("click")
            }
        }

        @JvmStatic
        fun onCommentButtonClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 29: the reply panel opens for the current comment only when canReply(true)
            // allows it.
            if (invoke != null) {
                if ((clickListener.target as BaseCommentCell).canReply(true)) {
                    (clickListener.target as BaseCommentCell).openReplyPanel((clickListener.target as BaseCommentCell).currentComment(), "click_button")
                }
            }
        }

        @JvmStatic
        fun onCommentLikeClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 30: hands the same view to the cell's own like listener.
            if (invoke != null) {
                (clickListener.target as BaseCommentCell).likeClickListener.onClick(invoke)
            }
        }

        @JvmStatic
        fun onFakeInputClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 31: reports the fake-input event with the cell's enter-from, aweme, fixed flags
            // and the comment category, then shows the fake input from the list's ability when one
            // is found.
            if (invoke != null) {
                EventReporter41.reportFakeInput(
                    enterFrom((clickListener.target as BaseCommentCell).contextSource()),
                    aweme((clickListener.target as BaseCommentCell).contextSource()), (true),
                    (false), (false),
                    CommentLogUtils.commentCategory((clickListener.target as BaseCommentCell).currentComment()))
                val scope = AbilityScope.fromView((clickListener.target as BaseCommentCell).itemView, (null))
                val fakeInputAbility: ICommentFakeInputAbility? = AbilityLookup.fakeInputAbility((clickListener.target as BaseCommentCell).fragment, scope)
                fakeInputAbility?.showFakeInput()
            }
        }

        @JvmStatic
        fun onCommentUserClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 32: a user marked isAdFake gets a toast, when the cell has a fragment, and no
            // profile opens. A null comment or user counts as not fake.
            if (invoke != null) {
                if ((clickListener.target as BaseCommentCell).currentComment()?.user?.isAdFake ?: false) {
                    val fragment = (clickListener.target as BaseCommentCell).fragment
                    if (fragment != null) {
                        Toast6(fragment).apply {
                            setTextRes(R.string.c57)
                            show()
                        }
                    }
                    return
                }
                (clickListener.target as BaseCommentCell).openUserProfile((clickListener.target as BaseCommentCell).currentComment()?.user, "click_name")
            }
        }

        @JvmStatic
        fun onFunctionInvokeClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 33: target is a no-argument function, run once per click.
            if (invoke != null) {
                (clickListener.target as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onLemonReplyClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 34: reply-modal click with the comment user's uid and nickname, or empty
            // strings. The report passes an empty event type when the cell has none.
            if (invoke != null) {
                (clickListener.target as Lemon8BaseCommentCell).onUserClick(CommentClickType.COMMENT_REPLY_MODAL, ((clickListener.target as Lemon8BaseCommentCell).currentComment()?.user?.uid ?: ""), ((clickListener.target as Lemon8BaseCommentCell).currentComment()?.user?.nickname ?: ""))
                CommentClickReporter.reportReplyModalClick(
                    (clickListener.target as Lemon8BaseCommentCell).aweme,
                    (clickListener.target as Lemon8BaseCommentCell).eventType ?: "",
                    (clickListener.target as Lemon8BaseCommentCell).currentComment()?.user?.uid
                )
            }
        }

        @JvmStatic
        fun onLemonNameClick(clickListener: CommentClickListener3, invoke: View?) {
            // Kind 35: name click with the comment user's uid and nickname, or empty strings, then
            // the "click_name" report with the raw uid.
            if (invoke != null) {
                (clickListener.target as Lemon8BaseCommentCell).onUserClick(CommentClickType.CLICK_COMMENT_NAME, ((clickListener.target as Lemon8BaseCommentCell).currentComment()?.user?.uid ?: ""), ((clickListener.target as Lemon8BaseCommentCell).currentComment()?.user?.nickname ?: ""))
                CommentClickReporter.reportNameClick(
                    (clickListener.target as Lemon8BaseCommentCell).eventType,
                    (clickListener.target as Lemon8BaseCommentCell).currentComment()?.user?.uid,
                    "click_name",
                    (clickListener.target as Lemon8BaseCommentCell).aweme
                )
            }
        }
    }
}
