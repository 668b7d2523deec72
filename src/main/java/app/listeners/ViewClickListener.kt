package app.listeners

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import app.ui.ActionItem2
import app.ui.AssemHost
import app.ui.AvatarThoughtViewHolder
import app.ui.AwemeEventTracker
import app.ui.AwemeExpandChecker
import app.ui.AwemeSuppressCache
import app.ui.CardBinder3
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.CoroutineScopeFactory
import app.ui.CreationViewHolder
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.FeatureSwitchGate
import app.ui.FeedItem6
import app.ui.FollowSuspendAction
import app.ui.FollowTrackSuspendAction
import app.ui.FragmentUtils
import app.ui.IMServiceProvider
import app.ui.IconDrawableBuilder
import app.ui.ImClickSayHiTask
import app.ui.ImClickSayHiTaskV2
import app.ui.MufUserItem
import app.ui.RelationTracker2
import app.ui.ResourceHelper4
import app.ui.SchoolAnchorHelper
import app.ui.ShareCompleteEvent
import app.ui.SocialFollowChecker
import app.ui.SocialTagType
import app.ui.SuggestionChecker
import app.ui.ToastBuilder5
import app.ui.ValueBox
import app.ui.VideoEvent
import app.ui.ViewUtils5
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2
import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.legacy.select.RecUserSelectCell
import com.ss.android.ugc.aweme.legacy.select.SelectedCardVM
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufUserCell
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsAdapter
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS574S0100000_12

// Shared click listener: [type] selects the handler, [host] and [payload] hold the values it captured.
class ViewClickListener private constructor(@JvmField val type: Int, @JvmField var host: Any?, @JvmField var payload: Any?) : View.OnClickListener {

    companion object{
        @JvmStatic
        fun onClick104(this0: ViewClickListener, view: View?) {
            val vm = this0.host as VideoRelationBtnAssemV2
            val item = this0.payload as VideoItemParams
            val container = vm.containerView

            if (container != null) {
                val aweme = vm.aweme

                if (aweme != null) {
                    val eventType = item.mEventType ?: "homepage_hot"

                    var mobParam = AwemeEventTracker(aweme, eventType)

                    mobParam.track()

                    if (FeatureSwitchGate.isEnabled()) {
                        val coroutineScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
                        CoroutineLauncher6.launch(coroutineScope, null, null, FollowSuspendAction(item, null), 3)
                    }
                }

            }

        }

        @JvmStatic
        fun onClick103(this0: ViewClickListener, view: View?) {
            if (SchoolAnchorHelper.shouldShowAnchor((this0.host as VideoItemParams).aweme)) {
                SchoolAnchorHelper.onAnchorClick((this0.payload as VideoRelationBtnAssemV2).context, (this0.host as VideoItemParams).aweme, false)
            } else {
                val vm = this0.payload as VideoRelationBtnAssemV2
                val item = this0.host as VideoItemParams
                val container = vm.containerView

                if (container != null) {
                    val aweme = vm.aweme

                    if (aweme != null) {
                        val cardType = if (AwemeExpandChecker.isExpanded(aweme)) "expand_card" else "small_card"

                        if (Build.VERSION.SDK_INT >= 29) {
                            vm.lazyOwnerValue.value?.vibratePredefined()
                        } else {
                            vm.lazyOwnerValue.value?.vibrate(85, 61)
                        }

                        val fp = item.`dataCenter`
                        if (fp != null) {
                            val event = VideoEvent(12, vm.aweme)
                            event.`source` = "feed"
                            event.`rank` = cardType
                            fp.publish(event, "feed_internal_event")
                        }

                        vm.sendDrawAdEvent("follow", true)

                        if (vm.relationBtnVM3.socialTag == SocialTagType.SOCIAL.value && SocialFollowChecker.shouldShowUserCard(item)) {
                            val cardVm = vm.userCardViewModel.getValue(vm, VideoRelationBtnAssemV2.delegatedProperties[2]) as VideoUserCardVM
                            cardVm.withState(AwS574S0100000_12(cardVm, 568))
                        }
                    }

                }

            }
        }

        @JvmStatic
        fun onClick102(this0: ViewClickListener, view: View?) {
            val vm = this0.host as VideoRelationBtnAssem

            val key = vm.relationKey

            val aweme = vm.aweme

            var author = null as User?

            if (aweme != null) {
                author = aweme.getAuthor()
            }

            val fromUserId = if (author != null)  author.getUid() else null

            if (key != null && fromUserId != null) {
                val aweme1 = vm.aweme

                var author: User? = null
                if (aweme1 != null) {
                    author = aweme1.getAuthor()
                }

                val recType = if (author != null) author.getRecType() else null

                RelationTracker2.trackRelation(key, recType, fromUserId)
            }

            val activity = FragmentUtils.findHostActivity(this0.host as VideoRelationBtnAssem)

            val aweme1 = (this0.host as VideoRelationBtnAssem).aweme

            var user: User? = null
            if (aweme1 != null) {
                user = aweme1.getAuthor()
            }

            val vm1: AssemHost = this0.host as VideoRelationBtnAssem

            val item = this0.payload as VideoItemParams

            if (activity != null && user != null) {
                if (vm1.getContext() != null) {
                    val coroScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
                    CoroutineLauncher6.launch(coroScope, null, null, ImClickSayHiTask(user, item, null), 3)
                }

                val tBuilder = ToastBuilder5(activity)
                tBuilder.setThemeRes(R.style.x2)
                tBuilder.params.gravity = 4
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_tick_fill
                builder.tintAttr = R.attr.zs
                tBuilder.setIcon(builder)
                val callback = AFwS236S0000000_12.`get$arr$`(683)
                tBuilder.params.callback = callback
                tBuilder.params.actionListener = CapturedClickListener(user, vm1, item, 30)
                tBuilder.setWidth(DimensionUtils2.toPx(DpConverter2.dp(90)))
                val format = ResourceHelper4.getStringRes(R.string.c84)
                val arg = arrayOfNulls<Any>(1)
                var nickName = if (user != null) {
                    user.getRemarkName()
                } else {
                    null
                }

                if (nickName == null) {
                    nickName = if (user != null) {
                        user.getNickname()
                    } else {
                        null
                    }
                }

                arg[0] = nickName
                tBuilder.setMessage(ViewUtils5.format(format, Arrays.copyOf(arg, arg.size)))
                tBuilder.show()
            }

            (this0.host as VideoRelationBtnAssem).playEntranceAnimation(0L)

        }

        @JvmStatic
        fun onClick101(this0: ViewClickListener, view: View?) {
            val vm = this0.host as VideoRelationBtnAssem

            val item = this0.payload as VideoItemParams

            if (SuggestionChecker.isUserSuggestion(vm.aweme, "bottom_button_user_suggestion")) {
                vm.cancelPending(false)
            }

            if (vm.containerView != null) {
                val aweme = vm.aweme

                if (aweme != null) {
                    val logPb: String

                    var mobParam: FollowTrackSuspendAction?

                    val eventType = item.mEventType
                    if (eventType == null) {
                        logPb = "homepage_hot"
                    } else {
                        logPb = eventType
                    }

                    AwemeSuppressCache.suppress(aweme, true)
                    val logParam = AwemeEventTracker(aweme, logPb)
                    logParam.track()

                    if (FeatureSwitchGate.isEnabled()) {
                        val coroScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
                        mobParam = FollowTrackSuspendAction(item, null)
                        CoroutineLauncher6.launch(coroScope, null, null, mobParam, 3)
                    }
                }

            }

        }

        @JvmStatic
        fun onClick100(this0: ViewClickListener, view: View?) {
            val anchorAweme = (this0.host as VideoItemParams).getAweme()

            if (SchoolAnchorHelper.shouldShowAnchor(anchorAweme)) {
                SchoolAnchorHelper.onAnchorClick((this0.payload as VideoRelationBtnAssem).getContext(), (this0.host as VideoItemParams).getAweme(), false)
                return
            }

            val vm = this0.payload as VideoRelationBtnAssem

            val item = this0.host as VideoItemParams

            val aweme = vm.aweme

            if (aweme != null) {
                if (vm.containerView != null) {

                    val cardType = if (AwemeSuppressCache.isExpandedCard(aweme)) "expand_card" else "small_card"

                    if (Build.VERSION.SDK_INT >= 29) {
                        vm.lazyHelper.value.vibratePredefined()
                    } else {
                        vm.lazyHelper.value.vibrate(85, 61)
                    }

                    val fp = item.`dataCenter`
                    if (fp != null) {
                        val event = VideoEvent(12, vm.aweme)
                        event.`source` = "feed"
                        event.`rank` = cardType
                        fp.publish(event, "feed_internal_event")
                    }

                    vm.reportAdClick("follow", true)

                    if (vm.getRelationBtnVM2().socialTag == SocialTagType.SOCIAL.value) {
                        if (SocialFollowChecker.shouldShowUserCard(item)) {
                            val cardVm = vm.userCardVmProvider.getValue(vm, VideoRelationBtnAssem.delegatedProperties[2]) as VideoUserCardVM
                            cardVm.withState(AwS574S0100000_12(cardVm, 568))
                        }
                    }
                }

                return
            }
            return
        }

        @JvmStatic
        fun onClick10(this0: ViewClickListener, view: View?) {
            val onClickListener = this0.host as ActionItem2

            val clickListener1 = onClickListener.clickListener

            if (clickListener1 != null) {
                clickListener1.onClick(view)
            }
            if ((this0.host as ActionItem2).dismissOnClick) {
                if ((this0.payload as TuxActionSheet).isAdded() && !(this0.payload as TuxActionSheet).isRemoving()) {
                    (this0.payload as TuxActionSheet).dismissAllowingStateLoss()
                    return
                }
            }

            return
        }

        @JvmStatic
        fun onClick1(this0: ViewClickListener, view: View?) {
            val parent = view!!.getContext()
            CardBinder3.bindCard((this0.host as User), parent, ((this0.payload as RecUserSelectCell).selectedCardVm.value as SelectedCardVM).sourcePage, ((this0.payload as RecUserSelectCell).selectedCardVm.value as SelectedCardVM).sourceMethod, null, null, null, false, null, null, null, null, null, null, false, null, 0, null, 524280)
        }

        @JvmStatic
        fun onClick105(this0: ViewClickListener, view: View?) {
            val vm = this0.host as VideoRelationBtnAssemV2

            val key = vm.relationKey

            val aweme = vm.aweme

            var author = null as User?

            if (aweme != null) {
                author = aweme.getAuthor()
            }

            val fromUserId = if (author != null)  author.getUid() else null

            if (key != null && fromUserId != null) {
                val aweme1 = vm.aweme

                var author: User? = null
                if (aweme1 != null) {
                    author = aweme1.getAuthor()
                }

                val recType = if (author != null) author.getRecType() else null

                RelationTracker2.trackRelation(key, recType, fromUserId)
            }

            val activity = FragmentUtils.findHostActivity(this0.host as VideoRelationBtnAssemV2)

            val aweme1 = (this0.host as VideoRelationBtnAssemV2).aweme

            var user: User? = null
            if (aweme1 != null) {
                user = aweme1.getAuthor()
            }

            val vm1: AssemHost = this0.host as VideoRelationBtnAssemV2

            val item = this0.payload as VideoItemParams

            if (activity != null && user != null) {
                if (vm1.getContext() != null) {
                    val coroScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
                    CoroutineLauncher6.launch(coroScope, null, null, ImClickSayHiTaskV2(user, item, null), 3)
                }

                val tBuilder = ToastBuilder5(activity)
                tBuilder.setThemeRes(R.style.x2)
                tBuilder.params.gravity = 4
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_tick_fill
                builder.tintAttr = R.attr.zs
                tBuilder.setIcon(builder)
                val callback = AFwS236S0000000_12.`get$arr$`(684)
                tBuilder.params.callback = callback
                tBuilder.params.actionListener = CapturedClickListener(user, vm1, item, 31)
                tBuilder.setWidth(DimensionUtils2.toPx(DpConverter2.dp(90)))
                val format = ResourceHelper4.getStringRes(R.string.c84)
                val arg = arrayOfNulls<Any>(1)

                var nickName = if (user != null) {
                    user.getRemarkName()
                } else {
                    null
                }

                if (nickName == null) {
                    nickName = if (user != null) {
                        user.getNickname()
                    } else {
                        null
                    }
                }

                arg[0] = nickName
                tBuilder.setMessage(ViewUtils5.format(format, Arrays.copyOf(arg, arg.size)))
                tBuilder.show()
            }

            (this0.host as VideoRelationBtnAssemV2).animateOut(0L)

        }

        @JvmStatic
        fun onClick0(this0: ViewClickListener, view: View?) {
            val dh = this0.host as ShareCompleteEvent
            if (dh.showChatEntry) {
                val im = IMServiceProvider.getIMService(false)
                val chatService = im.getImChatService()
                val parent = this0.payload as Context

                val bundle = Bundle()
                ViewUtils5.putStringExtra("enter_from", (this0.host as ShareCompleteEvent).enterFrom, bundle)
                ViewUtils5.putStringExtra("enter_method", "share_toast", bundle)
                chatService.openChatRoom(parent, bundle, true, null)
                return
            }
            val context = view!!.getContext()
            val builder = EnterChatParams(context, (this0.host as ShareCompleteEvent).conversationId)
            builder.setEnterFromForMob((this0.host as ShareCompleteEvent).enterFrom)
            builder.setEnterMethodForMob("share_toast")
            builder.setEnterFrom(6)
            builder.setQuickChat(false)
            IMServiceProvider.getIMService(false).getImChatService().checkChatPermission(builder, null)
            return
        }

    }

    constructor(activity: CreatorToolsActivity, dh: ValueBox, i: Int) : this(i, if (20 - i != 0) dh else activity, if (20 - i != 0) activity else dh)

    constructor(vm: VideoRelationBtnAssem, item: VideoItemParams, i: Int) : this(i, if (100 - i != 0) vm else item, if (100 - i != 0) item else vm)

    constructor(vm: VideoRelationBtnAssemV2, item: VideoItemParams, i: Int) : this(i, if (103 - i != 0) vm else item, if (103 - i != 0) item else vm)

    constructor(user: User, scf: FeedItem6, i: Int) : this(i, if (98 - i != 0) user else scf, if (98 - i != 0) scf else user)

    constructor(user: User, callback: PostNotificationSettingsAdapter.OptionsItemHolder, i: Int) : this(i, if (34 - i != 0) callback else user, if (34 - i != 0) user else callback)

    constructor(activity: MufUserCell, s: MufUserItem, i: Int) : this(i, if (30 - i != 0) activity else s, if (30 - i != 0) s else activity)

    constructor(fragment: StoryThoughtAvatarCreationFragment, su: CreationViewHolder, i: Int) : this(i, if ((47 == i) || (i == 51)) fragment else su, if ((47 == i) || (i == 51)) su else fragment)

    constructor(fragment: StoryThoughtCreationFragment, su: AvatarThoughtViewHolder, i: Int) : this(i, if (48 - i != 0) fragment else su, if (48 - i != 0) su else fragment)

    constructor(host: Any?, payload: Any?, type: Int) : this(type, payload, host)

    override fun onClick(view: View?) {
        when (type) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            10 -> onClick10(this, view)
            100 -> onClick100(this, view)
            101 -> onClick101(this, view)
            102 -> onClick102(this, view)
            103 -> onClick103(this, view)
            104 -> onClick104(this, view)
            105 -> onClick105(this, view)
        }
    }


}
