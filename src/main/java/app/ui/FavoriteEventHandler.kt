/*
 * Builds the bottom action bar of a post detail page and connects its digg, comment, favorite and
 * share buttons to their view models and to the host's page view model. The constructor inserts
 * the bar into the host's root view and fills in the comment hint and counts. It then subscribes
 * the bar's widgets to state selectors on the digg, comment-sync, favorite, share and keyboard
 * view models, so the bar redraws whenever that state changes. Clicks arrive through the listener
 * overrides. Each one checks guest mode, login, privacy or comment-closed status before opening
 * the comment panel, the favorite flow or a share panel. Results come back through
 * onCollectSuccess, onCollectFailed and onAction. The class acts as its own lifecycle owner and
 * receiver for all subscriptions and borrows the host's lifecycle.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.share.ShareDependService
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeFavoriteViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeShareViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Bottom interaction bar (digg, comment, favorite, share) of the post-mode detail page.
 */
class FavoriteEventHandler(
    val host: PostModeHost,
    val diggViewModel: PostDiggViewModel,
    val favoriteViewModel: PostModeFavoriteViewModel,
    val shareViewModel: PostModeShareViewModel
) : PostActionBarListener, CollectCallback, ActionCallback<ShareAction>, AssemSubscriber {

    /**
     * Set to true when onCommentClick shows the privacy dialog and reset by that dialog's dismiss
     * callback; while it is true, further comment taps on an item that needs a privacy check do
     * nothing.
     */
    var dialogShown: Boolean = false

    /**
     * Built at most once, inside onCommentClick, because a new wrapper is only created while this
     * is null; later taps show the same dialog again.
     */
    var dialogShower: AlertDialogWrapper? = null

    /**
     * Debounce flag for onShareClick. A tap sets it, and it is cleared either by onAction or by a
     * runnable posted 3000 ms after the tap.
     */
    var shareHandled = false

    /**
     * Holds the panel returned by showCommentInput; the panel's dismiss callback sets it back to
     * null.
     */
    var commentPanel: CommentInputPanel? = null

    /**
     * Read both when building the comment hint in init and when opening the comment input, so a
     * reply target set before those calls shapes both of them.
     */
    var replyComment: Comment? = null

    /**
     * The bar gets this handler as its listener, so its button clicks reach the on*Click overrides
     * below; its background follows getContextBackgroundColor.
     */
    val actionBar: PostActionBar =
        PostActionBar(host.context(), null, this, 6).apply {
            setBackgroundColor(getContextBackgroundColor())
            applyLayoutSizes()
        }

    /**
     * Looked up from a registry scoped to the host fragment under "source_default_key". It is null
     * when the host has no fragment or the lookup finds nothing. showCommentPanel reads enterFrom
     * from it and writes cmtInputPos into it.
     */
    val contextSource: CommentContextSource? = host.fragment?.let {
        SourceRegistry.get(
            SourceScopes.forFragment(it, null),
            "source_default_key",
            CommentContextSource::class.java,
            null
        )
    }?.source as CommentContextSource?

    var commentEditText: CommentInputEditText? = null

    /**
     * Created in init; onCommentClick shows the privacy dialog only when this sheet exists.
     */
    var actionSheet: CommentActionSheet? = null

    /**
     * Uses the light attribute unless the dark theme is active and the dark feature flag is also
     * on. If the attribute does not resolve, the fallback is opaque white (-0x1 is 0xFFFFFFFF) in
     * the light case or opaque black (-0x1000000 is 0xFF000000) in the dark case.
     */
    private fun getContextBackgroundColor(): Int {
        val context = host.context()
        return if (!ThemeUtils.isDarkTheme(context) || !FloatFeatureFlags.isDarkEnabled()) {
            ThemeAttrResolver2.resolveAttr(R.attr.yw, context)?.toInt() ?: -0x1
        } else {
            ThemeAttrResolver2.resolveAttr(R.attr.yy, context)?.toInt() ?: -0x1000000
        }
    }

    /**
     * The order of steps matters. The bar is attached and its child views are looked up first, and
     * each view model receives its context and aweme before setState, so selectors never push
     * values from an empty state into the bar.
     */
    init {
        // Created lazily; it is only resolved at the comment-count subscription further down,
        // through .value.
        val commentSyncViewModel = AssemVMLazy(
            CommentSyncSharedVM::class,
            null,
            DefaultVMKey(),
            StoreOwnerProvider.from(this),
            FactoryProvider.from(this as? HasDefaultViewModelProviderFactory),
            { it },
            null,
            null,
            null
        )
        // If the root view or the container is missing, the bar is not attached, but it is still
        // created and still updated by the subscriptions.
        host.rootView?.findViewById<ViewGroup>(R.id.dzf)?.addView(actionBar)
        // When the experiment is on, the comment entry gets a new background and a 12 dp start
        // padding; the other three paddings keep their current values.
        if (ExploreDetailComponentOptExperiment.addCommentEntranceEnabled(host.params?.eventType)) {
            val layoutGroup = actionBar.findViewById<View>(R.id.qvc)
            layoutGroup?.setBackgroundResource(R.drawable.d1j)
            val commentTextView = actionBar.findViewById<TextView>(R.id.qvd)
            commentTextView?.let {
                it.setPaddingRelative(
                    Pixels.round(Dimens.dpToPx(12)),
                    it.paddingTop,
                    it.paddingEnd,
                    it.paddingBottom
                )
            }
        }
        // This is the same view id that was restyled above, so the padding change and the hint
        // apply to a single field.
        this.commentEditText = actionBar.findViewById(R.id.qvd)
        commentEditText?.let {
            host.aweme?.let { item ->
                it.hint = CommentHintProvider.getHint(
                    it.context, item, replyComment, false, false, false, false,
                    host.params?.eventType.orEmpty(), true, false, false
                )
            }
            // The touch listener consumes every touch and turns only ACTION_UP into a click. As a
            // result the field never takes focus or opens a keyboard itself; all typing happens in
            // the comment panel.
            it.clearFocus()
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    it.performClick()
                }
                true
            }
        }
        // A tap opens the panel with its defaults: text input, empty text and no sticker.
        commentEditText?.let { ViewUtils2.setOnClick({ showCommentPanel() }, it) }
        actionSheet = CommentActionSheet(host.activity).apply {
            setListener(AwemeDialogListener())
        }
        actionBar.setCountsVisible(FeatureFlagHolder12.flag.showEngagementCount())
        selectSubscribe(diggViewModel, DiggStateSelector) { digged ->
            actionBar.setDiggSelected(digged)
        }
        // The digg model needs both the context and the aweme before the first click. setState
        // copies the aweme into state so that state-based selectors see it too.
        diggViewModel.contextHolder.attach(host.context())
        diggViewModel.enterGraphicDetail = host.enterInfo.isEnterGraphicDetail()
        val aweme = host.aweme
        diggViewModel.aweme = aweme
        diggViewModel.setState { copy(aweme = aweme) }
        // The real count is shown only when the item allows it; otherwise the bar shows "0". If
        // statistics is null, the text stays unchanged until the subscription below fires.
        host.aweme?.let { item ->
            if (CommentCountVisibility.isVisible(item)) {
                item.statistics?.let {
                    actionBar.setCommentText(CommentCountFormatter.format(it.commentCount, item))
                }
            } else {
                actionBar.setCommentText("0")
            }
        }
        // Unique subscription, so only a changed count redraws. Once the sync model emits, it
        // overrides the count set from statistics above.
        selectSubscribe(commentSyncViewModel.value, CommentCountSelector, SubscribeConfigs.unique()) { count ->
            host.aweme?.let { actionBar.setCommentText(CommentCountFormatter.format(count, it)) }
        }
        favoriteViewModel.contextHolder.attach(host.context())
        val params = host.params
        favoriteViewModel.eventType = params?.eventType
        favoriteViewModel.detailParams = params
        favoriteViewModel.enterGraphicDetail = host.enterInfo.isEnterGraphicDetail()
        // The initial selected state comes from the item, so the favorite icon is correct before
        // any click.
        host.aweme?.let { item ->
            favoriteViewModel.aweme = item
            favoriteViewModel.setState { copy(isCollected = item.isCollected()) }
        }
        selectSubscribe(favoriteViewModel, CollectStatusSelector) { collected ->
            actionBar.setFavoriteSelectedIcon(collected)
        }
        selectSubscribe(favoriteViewModel, FavoriteCountSelector) { count ->
            actionBar.setFavoriteText(count)
        }
        // Each emission re-reads isCollected through onReady. The observer follows the host's
        // lifecycle owner, not this handler.
        host.pageViewModel.collectStatusChanged.observe(
            host.lifecycleOwner(),
            Observer { onReady() }
        )
        // The share model gets the same enter flag and aweme as the others; the aweme is mirrored
        // into state for ShareCountSelector.
        shareViewModel.enterGraphicDetail = host.enterInfo.isEnterGraphicDetail()
        shareViewModel.aweme = host.aweme
        shareViewModel.setState { copy(aweme = shareViewModel.aweme) }
        selectSubscribe(shareViewModel, ShareCountSelector) { count ->
            actionBar.setShareText(count)
        }
        // The keyboard view model is scoped to safFragment when one exists, and to the activity
        // otherwise. Both branches use the class name as the key, so this handler shares the
        // instance stored under that key in that scope.
        val keyboardFragment = host.safFragment()
        if (keyboardFragment != null) {
            val keyboardClass = KeyboardVMV2::class
            val keyFactory = { keyboardClass.java.name }
            subscribeKeyboardVM(
                (if (AssemVMConfig.useNewFragmentProvider()) {
                    lazy { AssemVMFactory.ofFragment(keyboardFragment, keyboardClass, keyFactory, { it }, null) }
                } else {
                    lazy { AssemVMFactory.ofFragmentCompat(keyboardFragment, keyboardClass, keyFactory, { it }, null) }
                }).value
            )
        } else {
            val activity = host.activity
            val keyboardClass = KeyboardVMV2::class
            val keyFactory = { keyboardClass.java.name }
            subscribeKeyboardVM(
                lazy { AssemVMFactory.ofActivity(activity, keyboardClass, keyFactory, { it }, null) }.value
            )
        }
    }

    /**
     * Checks run in a fixed order: a guest gets the login popup; a closed comment section only
     * posts the hint text; the interceptor can veto; only then is the input panel opened and
     * stored.
     */
    fun showCommentPanel(
        inputType: CommentInputType = CommentInputType.TEXT,
        text: String = "",
        sticker: CommentStickerStruct? = null
    ) {
        if (GuestModeHelper.isGuestMode()) {
            val aweme = host.aweme
            GuestModeHelper.showLoginPopup(
                host.activity,
                "photo_cmt_popup",
                (aweme?.awemeType).toString(),
                host.aweme?.aid,
                null
            )
            return
        }
        // When the compliance service reports feature 3 as restricted, or restricted mode is on,
        // the closed check is skipped and the flow continues to the interceptor.
        if (!ComplianceServiceProvider.complianceService().isFeatureRestricted(3) &&
            !ComplianceServiceProvider.complianceService().isRestrictedMode()
        ) {
            if (CommentCountFormatter.isCommentClosed(host.aweme)) {
                updateTitleText()
                return
            }
        }
        if (CommentEntryInterceptor.intercept(host.activity, host.aweme, host.params?.eventType, "", null)) {
            return
        }
        // Uses the common model's enterFrom only when the setting is on and that value is exactly
        // "similar_videos_page"; in every other case it uses the source's event type. For example,
        // with the setting off, the event type is used even on that page.
        val enterFrom: String? =
            if (SimilarVideosConfig.instance.useSourceEnterFrom() &&
                "similar_videos_page" == contextSource?.commonModel?.enterFrom
            ) {
                contextSource?.commonModel?.enterFrom
            } else {
                contextSource?.eventType()
            }
        // In the weak branch, callbacks reach this handler through the reference, so after the
        // handler is collected they do nothing instead of touching it.
        val reference = WeakReference(this)
        // Written before the panel is shown so that the panel sees the bottom-fixed position.
        contextSource?.commonModel?.cmtInputPos = "bottom_fixed"
        val service: CommentService = CommentServiceLoader.get()
        val panel = service.showCommentInput(
            host.fragment?.activity,
            host.fragment,
            host.aweme,
            replyComment,
            enterFrom,
            text,
            "graphic_detail",
            CommentInputParams(
                false, false, false, false, false, false,
                CommentPanelScene.POST_MODE_FULL_PAGE, 0, inputType, false,
                CommentDraftParams("", null, sticker, 0, CommentInputType.TEXT, "", null, "", null, ""),
                false
            ),
            contextSource
        )
        // When no panel is returned, no callbacks are set and commentPanel becomes null.
        if (panel != null) {
            if (WeakCallbackSettings.isEnabled()) {
                panel.setOnShow { reference.get()?.commentEditText?.clearFocus() }
                panel.setOnDismiss { reference.get()?.commentPanel = null }
                panel.setOnDraftChanged { content: CommentInputContent? ->
                    reference.get()?.applyInputContent(content)
                }
            } else {
                panel.setOnShow { commentEditText?.clearFocus() }
                panel.setOnDismiss { commentPanel = null }
                panel.setOnDraftChanged { content: CommentInputContent? -> applyInputContent(content) }
            }
        }
        // Replaces any previous reference without dismissing the old panel.
        commentPanel = panel
    }

    /**
     * Used both as the digg click's message callback and through the listener interface.
     */
    override fun showToast(text: String) {
        val toast = ToastBuilder(host.activity)
        toast.setText(text)
        toast.show()
    }

    /**
     * The view model decides the result; any message it passes back is shown as a toast.
     */
    override fun onDiggClick() {
        diggViewModel.clickDigg { message -> showToast(message) }
    }

    /**
     * Items that need a privacy check never reach openCommentEvent. The method returns silently
     * when a status exists and it is not private. Otherwise it shows the visibility dialog once
     * per dismissal and returns.
     */
    override fun onCommentClick() {
        if (AwemePrivacyChecker.needsPrivacyCheck(host.aweme)) {
            val aweme = host.aweme
            if (aweme != null) {
                if (aweme.getStatusSafety() != null) {
                    val statusSafety = requireNotNull(aweme.getStatusSafety())
                    if (!statusSafety.isPrivate) {
                        return
                    }
                }
                if (!dialogShown) {
                    val sheet = actionSheet
                    if (sheet != null) {
                        sheet.setAweme(aweme)
                        // The dialog is only built when the item's visibility can be changed; both
                        // buttons receive the aweme and the value 2.
                        if (AwemeChecks.canChangeVisibility(aweme) && dialogShower == null) {
                            val builder = AlertDialogBuilder(host.context())
                            builder.setMessage(R.string.qfl)
                            builder.setNegativeButton(R.string.ek3, PrivacyDialogCancelAction(aweme, 2), false)
                            builder.setPositiveButton(R.string.kcn, PrivacyDialogConfirmAction(this, aweme, 2), false)
                            builder.setOnDismiss { dialogShown = false }
                            dialogShower = AlertDialogWrapper(builder)
                        }
                        dialogShower?.show()
                        dialogShown = true
                        return
                    }
                }
            }
            return
        }
        // A closed section posts the hint text and still emits openCommentEvent, so the page
        // decides what to open.
        if (CommentCountFormatter.isCommentClosed(host.aweme)) {
            updateTitleText()
        }
        host.pageViewModel.openCommentEvent.value = Unit
    }

    /**
     * Requires both the fragment and its view. A logged-in user favorites at once with this
     * handler as the CollectCallback; otherwise the login flow runs and FavoriteLoginCallback
     * resumes with the same model and view.
     */
    override fun onFavoriteClick() {
        val fragment = host.fragment ?: return
        val view = fragment.view ?: return
        val model = favoriteViewModel
        if (AccountProxy.userService().isLogin()) {
            model.doFavorite(view, this)
            return
        }
        // An item without an aid logs an empty group_id instead of failing.
        val aid = model.aweme?.aid ?: ""
        val context = model.contextHolder.get() as Context?
        val activity = context?.let { ContextUtils.getActivity(it) }
        val params = EventMapBuilder()
        ViewUtils2.putString("group_id", aid, params.map)
        ViewUtils2.putString("author_id", model.aweme?.getAuthorUid(), params.map)
        ViewUtils2.putString("log_pb", PostModeLogUtils.logPb(aid), params.map)
        LoginHelper.loginThen(
            activity,
            "graphic_detail",
            "click_favorite_video",
            params.map,
            FavoriteLoginCallback(model, view, this)
        )
    }

    /**
     * A second tap is ignored until onAction runs or the 3 s reset fires. For example, taps at 0 s
     * and 1 s with no result open one panel, and a tap at 3.5 s opens another.
     */
    override fun onShareClick() {
        if (shareHandled) return
        shareHandled = true
        val fragment = host.fragment
        if (fragment != null) {
            if (ShareThemeHelper.shouldApply(host.activity, host.params?.eventType, true)) {
                host.activity.setTheme(R.style.wo)
            }
            shareViewModel.enterGraphicDetail = host.enterInfo.isEnterGraphicDetail()
            val model = shareViewModel
            val activity = host.activity
            val callback = ShareResultCallback(this)
            val params1 = host.params
            val aweme = model.aweme
            if (aweme != null) {
                // The bundle carries the logging parameters to the share panel; later puts with
                // the same key replace earlier values.
                val bundle = Bundle()
                val eventType = params1?.eventType
                ViewUtils2.putString("event_type", eventType ?: "", bundle)
                ViewUtils2.putString("from_page", "graphic_detail", bundle)
                ViewUtils2.putString("action_from_page", model.actionFromPage, bundle)
                bundle.putInt("aweme_type", aweme.awemeType)
                // pic_cnt is 0 when the item has no photo info or no image list.
                val size = aweme.photoModeImageInfo?.imageList?.size ?: 0
                bundle.putInt("pic_cnt", size)
                ViewUtils2.putString("enter_method", "click_share_button", bundle)
                ViewUtils2.putString("panel_source", "share_panel", bundle)
                bundle.putBoolean("has_overlay", true)
                bundle.putBoolean("exposed_repost_button_can_show", false)
                if (FeatureFlagHolder12.flag.enterGraphicDetailEnabled()) {
                    bundle.putInt("is_enter_graphic_detail", model.enterGraphicDetail)
                }
                bundle.putInt("if_photo_read_page", 0)
                ViewUtils2.putString("explore_from_group_id", params1?.exploreFromGroupId, bundle)
                // Explore fields are added only for "homepage_explore"; a missing tab id is logged
                // as 0.
                if (params1 != null && params1.eventType == "homepage_explore") {
                    bundle.putLong("explore_topic_id", params1.exploreTabId ?: 0L)
                    ViewUtils2.putString("explore_topic", params1.exploreTabName, bundle)
                    ViewUtils2.putString("from_explore_page", params1.fromExplorePage, bundle)
                }
                ShareBundleHelper.appendAwemeInfo(bundle, aweme)
                // Extra parameters are added after the fixed keys, so on a name clash they take
                // precedence.
                for ((key, value) in ExtraLogParams.instance.build(aweme, params1?.eventType)) {
                    ViewUtils2.putString(key, value, bundle)
                }
                aweme.photoModeImageInfo?.let {
                    bundle.putInt("has_title", if (it.hasTitle()) 1 else 0)
                }
                // Photo-mode items get the photo share panel; all other items get the standard
                // panel with its boolean set to false.
                if (PhotoModeChecker.isPhotoMode(aweme)) {
                    SharePanelLauncher.showPhotoModeSharePanel(activity, fragment, aweme, callback, bundle)
                } else {
                    SharePanelLauncher.showSharePanel(activity, fragment, aweme, false, callback, bundle)
                }
                // The share analytics event is only built and sent when page params exist; the
                // panel opens either way.
                if (params1 != null) {
                    val event = ShareEvent()
                    event.enterFrom = params1.eventType ?: ""
                    event.fillAweme(aweme)
                    event.contentType = "video"
                    event.pageName = PostModeLogUtils.pageName(params1.pageType, aweme)
                    event.authorId = aweme.author?.uid ?: ""
                    event.followStatus = AuthorLogHelper.followStatus(aweme.author)
                    event.relationTag = ShareLogUtils.relationTag(activity, aweme)
                    EventParamFiller.fill(aweme, event)
                    val eventObject = FeedEventFactory.instance.build(aweme, event)
                    AuthorLogHelper.appendAuthorInfo(aweme, eventObject)
                    val builder = ShareEventLogger.instance.appendCreationParams(eventObject, aweme) as EventBuilder
                    builder.putAll(ExtraLogParams.instance.build(aweme, params1.eventType))
                    builder.put("from_page", "graphic_detail", DefaultParamPolicy)
                    builder.putInt(PhotoTextHelper.isInspirationAdded(aweme), "is_inspiration_added")
                    builder.putInt(PhotoTextHelper.isPhotoTextAdded(aweme), "is_photo_text_added")
                    if (FeatureFlagHolder12.flag.enterGraphicDetailEnabled()) {
                        builder.putInt(model.enterGraphicDetail, "is_enter_graphic_detail")
                    }
                    ExploreLogHelper.instance.appendExploreParams(
                        builder,
                        params1.eventType,
                        params1.exploreFromGroupId,
                        aweme.aid
                    )
                    builder.send()
                }
                // The share is recorded by aid whenever the item exists, whether or not params are
                // present.
                ShareRecordService.instance.recorder().record(aweme.aid)
            }
        }
        // Posted on every tap, including when there is no fragment or aweme, so shareHandled is
        // always released after 3 s.
        HandlerHook.viewPostDelay(actionBar, Runnable { shareHandled = false }, 3000L)
    }

    /**
     * Called for every collectStatusChanged emission; it refreshes only the icon from the item and
     * leaves the count alone.
     */
    override fun onReady() {
        host.aweme?.let { actionBar.setFavoriteSelectedIcon(it.isCollected()) }
    }

    /**
     * Builds the closed-comment hint for the current item, or an empty string when there is none,
     * and posts it as page toast text unless it would repeat too soon.
     */
    fun updateTitleText() {

        // 判断是否必须刷新
        var packedTime = when (val aweme = host.aweme) {
            null -> ""
            else -> {
                val closeInfo = CommentCloseInfo(aweme.aid)
                closeInfo.setCommentClose(true)
                CommentClosedHint.build(host.context(), aweme, closeInfo)
            }
        }.toString()

        // Skips the post only when the text matches the last one and the interval has not elapsed.
        // With an interval of 2000 and the last post at 1000: at 2500 it skips, and at 3500 it
        // posts again.
        val mViewModel = host.pageViewModel
        // 最新文案与最新一次刷新文案相同，不需要更新
        if (mViewModel.lastToastText.value == packedTime &&
            mViewModel.lastToastTime != null &&
            (System.currentTimeMillis() - mViewModel.lastToastTime!! < mViewModel.toastInterval)
        ) {
            return
        }
        // The time is stamped before the value is posted, so an observer that calls back here sees
        // the new time.
        mViewModel.lastToastTime = System.currentTimeMillis()
        mViewModel.toastText.value = packedTime
    }

    /**
     * The share debounce and the loading flag are reset before the null check, so even a null
     * action releases them.
     */
    override fun onAction(action: ShareAction?) {
        shareHandled = false
        host.pageViewModel.shareLoading.value = false
        if (action == null) return
        when (action.type) {
            // Type 1 forwards to channel sharing; a null channel is passed as an empty string, and
            // the method stops when there is no aweme.
            1 -> {
                val aweme = host.aweme ?: return
                val service: ShareDependService = ShareDependServiceImpl.getInstance()
                val params = host.params
                val eventType = params?.eventType ?: ""
                val context = host.context()
                val channel = action.channel ?: ""
                val params1 = host.params
                val eventType1 = params1?.eventType ?: ""
                service.shareToChannel(
                    aweme, eventType, context, channel, eventType1, "", "graphic_detail", 0, null,
                    params1?.exploreFromGroupId
                )
            }
            // Type 2 asks the page view model to delete the post, and type 28 switches the
            // activity theme when the helper allows it.
            2 -> host.pageViewModel.onPostAction(PostAction.DELETE)
            28 -> if (ShareThemeHelper.shouldApply(host.activity, host.params?.eventType, true)) {
                host.activity.setTheme(R.style.x2)
            }
            // Types 55 and 56 only act when the payload is an Aweme; any other payload is ignored.
            55 -> (action.payload as? Aweme)?.let {
                val context = host.context()
                val activity = host.activity
                ServiceManager.get().getService(IMixFeedService::class.java)
                    .showAddToMix(AddToMixCallback(it, context, activity))
            }
            56 -> (action.payload as? Aweme)?.let {
                val activity = host.activity
                val callback = MixManageCallback(host)
                ServiceManager.get().getService(IMixFeedService::class.java)
                    .showMixManage(activity, it, callback, "graphic_detail", "long_press")
            }
        }
    }

    /**
     * Hides the bar with INVISIBLE while the keyboard is showing, so it keeps its layout space,
     * and shows it again afterwards.
     */
    fun subscribeKeyboardVM(vmv: KeyboardVMV2) {
        selectSubscribe(vmv, CommentKeyboardStateGetter) { showing ->
            actionBar.visibility = if (showing) View.INVISIBLE else View.VISIBLE
        }
        // Unique subscription: only changed drafts are copied into the field, through the same
        // path as the panel's draft callback.
        selectSubscribe(vmv, CommentInputContentGetter, SubscribeConfigs.unique()) { content ->
            applyInputContent(content)
        }
        // Only when both sticker flags are on and a fragment exists: every event from the
        // fragment-scoped sticker panel model clears the field's focus.
        if (CommentWithStickerExp.enableStickerComment() && CommentWithStickerExp.enableStickerPanel()) {
            host.fragment?.let { fragment ->
                val stickerViewModel = AssemVMLazy(
                    IMStickerPanelEventViewModel::class,
                    { toString() },
                    DefaultVMKey(),
                    StoreOwnerProvider.from(fragment),
                    FactoryProvider.from(fragment),
                    { it },
                    FragmentStoreProducer(fragment, false),
                    FragmentArgsProducer(fragment, true),
                    FragmentActivityProducer(fragment)
                ).value
                if (stickerViewModel != null) {
                    subscribe(
                        stickerViewModel,
                        SubscribeConfigs.forReuse(stickerViewModel.usedInReusedScene),
                        null
                    ) { _ ->
                        commentEditText?.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * 将输入内容设置到输入框
     */
    fun applyInputContent(content: CommentInputContent?) {
        // Clears the field, sets the draft text, and adds at most one prefix, chosen in this
        // order: images, then sticker, then audio. For example, the text "hi" with a sticker
        // becomes the sticker label followed by "hi".
        if (content == null) return
        val text = content.text
        val editText = commentEditText ?: return
        // Reads the field's Editable through TextPrivacyHook. If that returns null, the clear is
        // skipped, but setText still replaces the text.
        val editable = TextPrivacyHook.getText(
            editText,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLYnH2SU3fvhA2sKjb49sKMJP8E8GpBqmEd8MnjtRSFftvw==", null)
        )
        editable?.clear()
        // An empty draft leaves the field cleared, so the hint shows again.
        if (!text.isNullOrEmpty()) {
            editText.setText(text)
        }
        val context = host.context()
        val images = content.imageList
        val stickerStruct = content.stickerStruct

        when {
            CollectionUtils.isNotEmpty(images) -> {
                // 前缀
                val string = context.resources.getString(R.string.df_)
                TextPrivacyHook.getText(
                    editText,
                    EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLYnH2SU3fvhA2sKjb49sKMJP8E8GpBqmEd8MnjtRSFftvw==", null)
                )?.insert(0, string)
            }
            stickerStruct != null -> {
                // 前缀
                val string = context.resources.getString(R.string.dfa)
                TextPrivacyHook.getText(
                    editText,
                    EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLYnH2SU3fvhA2sKjb49sKMJP8E8GpBqmEd8MnjtRSFftvw==", null)
                )?.insert(0, string)
            }
            CollectionUtils.isNotEmpty(content.audioList) -> {
                // 前缀
                val string = context.resources.getString(R.string.df9)
                TextPrivacyHook.getText(
                    editText,
                    EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+hLYnH2SU3fvhA2sKjb49sKMJP8E8GpBqmEd8MnjtRSFftvw==", null)
                )?.insert(0, string)
            }
        }

        // The field becomes display-only: long text ends in an ellipsis, and with no input type,
        // key listener or movement method it cannot be edited directly.
        commentEditText?.ellipsize = TextUtils.TruncateAt.END
        commentEditText?.inputType = 0
        commentEditText?.setKeyListener(null)
        commentEditText?.movementMethod = null
    }

    /**
     * These overrides make the handler its own lifecycle owner and receiver; its lifecycle is the
     * host's, so subscriptions end with the host.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): AssemReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> = this

    /**
     * There is no separate host owner and no receiver for host view models; subscriptions default
     * to unique delivery.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getLifecycle(): Lifecycle = host.lifecycle()

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): AssemReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Reports the error, shows the icon as unselected whatever the previous state was, and plays
     * the favorite animation.
     */
    override fun onCollectFailed(e: Exception) {
        CrashReporter.report(e)
        actionBar.setFavoriteSelectedIcon(false)
        actionBar.playFavoriteAnimation()
    }

    /**
     * When the state agent is disabled, this flips the local status (1 if the item was not
     * collected, else 0), pushes it to IAwemeService, copies it into state and notifies listeners.
     * For example, an uncollected item becomes 1. The animation plays in every case.
     */
    override fun onCollectSuccess() {
        if (!FavoriteStateAgentHolder.isEnabled()) {
            val model = favoriteViewModel
            val aweme = model.aweme
            if (aweme != null) {
                aweme.collectStatus = if (!aweme.isCollected()) 1 else 0
                val service = ServiceManager.get().getService(IAwemeService::class.java)
                val aid = aweme.aid
                service.updateCollectStatus(aweme.collectStatus, aid)
                val collected = aweme.isCollected()
                model.setState { copy(isCollected = collected) }
                model.notifyCollectChanged(model.aweme)
            }
        }
        actionBar.playFavoriteAnimation()
    }
}
