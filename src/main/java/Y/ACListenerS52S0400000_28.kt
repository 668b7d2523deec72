/*
 * Dispatches clicks for four views by type, keeping four untyped slots whose meaning depends on
 * the body that reads them. Type 0 hides a view holder and posts a follow-up runnable. Type 1
 * opens a bulletin bar's route, and type 2 either shows a toast or enters a live room; both then
 * report the click with the view model's state. Type 3 logs a click_ignore event, may call a
 * notification API and dismisses a dialog. The typed constructor fills the slots in the order its
 * body expects, while the generic one stores them as given.
 */
package Y

import X.BindNegativeButtonConsumer
import X.BulletinEventReporter
import X.BulletinPageBarEntranceView
import X.BulletinPageParams
import X.ContextHolder
import X.EventLogger
import X.EventParams
import X.IoScheduler
import X.MainScheduler
import X.MonitorRunnable
import X.NoticeActions
import X.NoticeUserExtractor
import X.PdpWidgetLike
import X.StringBuilderUtils
import X.ToastBuilder
import X.ViewHolder
import X.ViewUtils5
import X.VisibilityAnimator
import X.parseLongOrNull

import android.view.View

import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.notice.api.bean.LinkBusinessExtra
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.api.MusNotificationApiManager
import com.ss.android.ugc.tiktok.lite.R

// One class serves several click listeners; type selects which body runs.
class ACListenerS52S0400000_28 : View.OnClickListener {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    val type:Int

    /**
     * With this constructor, type 1 gets first=view, second=entrance, third=params, fourth=view
     * model, matching body 1's casts. Any other type, for example 2, gets first=view model,
     * second=view, third=entrance, fourth=params, which is the layout body 2 casts to.
     */
    constructor(
        bulletinPageParams: BulletinPageParams?,
        bulletinPageBarEntranceView: BulletinPageBarEntranceView,
        bulletinProfileViewModel: BulletinProfileViewModel,
        bulletinBarEntrance: BulletinBarEntrance,
        i: Int
    ) : super() {
        this.type = i
        // The slot order depends on which listener body will read them
        if (i != 1) {
            this.first = bulletinProfileViewModel
            this.second = bulletinPageBarEntranceView
            this.third = bulletinBarEntrance
            this.fourth = bulletinPageParams
        } else {
            this.first = bulletinPageBarEntranceView
            this.second = bulletinBarEntrance
            this.third = bulletinPageParams
            this.fourth = bulletinProfileViewModel
        }
    }

    /**
     * Slots are stored in argument order, so the caller must pass objects matching the casts of
     * the body chosen by i, or onClick throws ClassCastException.
     */
    constructor(any: Any?, any2: Any?, any3: Any?, any4: Any?, i: Int) : super() {
        this.type = i
        this.first = any
        this.second = any2
        this.third = any3
        this.fourth = any4
    }

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val viewHolder = first as ViewHolder
                val visibility = viewHolder.getVisibility()
                // The old visibility is read first so the animator gets both old and new values; 8
                // is View.GONE.
                viewHolder.setVisibility(8)
                VisibilityAnimator.onVisibilityChanged(visibility, 8, viewHolder)
                val view2 = second as View
                // The follow-up runnable is posted on view2 rather than run now, built from
                // fourth, view2 and third with selector 19.
                HandlerHook.viewPost(view2, ARunnableS68S0300000_28((fourth as PdpWidgetLike), view2, (third as ViewUtils5), 19))
            }
            1 -> {
                // The route opens before reporting, using the entrance's schema URL and the view's
                // context.
                SmartRouter.buildRoute((first as BulletinPageBarEntranceView).getContext(), (second as BulletinBarEntrance).getSchemaUrl()).open()
                val bulletinPageParams = third as BulletinPageParams?
                val source = bulletinPageParams?.source ?: ""

                var boolean = (fourth as BulletinProfileViewModel).isEnabled()
                var boolean2 = (fourth as BulletinProfileViewModel).isActive()
                var valueOf = java.lang.String.valueOf((fourth as BulletinProfileViewModel).bulletinState)
                var jW0 = (fourth as BulletinProfileViewModel).isBulletinOpenState()
                var trackingMap = (second as BulletinBarEntrance).getTrackingMap()
                // The report takes enabled, active, the bulletin state as a string and the open
                // state, with "click" and the entrance's tracking map.
                BulletinEventReporter.reportBoardBar(source, boolean, boolean2,valueOf,jW0, "click", trackingMap)
            }
            2 -> {
                // When the view model is enabled, only a toast is shown and no live room is
                // entered.
                if ((first as BulletinProfileViewModel).isEnabled()) {
                    val toastBuilder = ToastBuilder((second as BulletinPageBarEntranceView))
                    toastBuilder.setMessage(R.string.unf)
                    toastBuilder.show()
                } else {
                    val bulletinPageBarEntranceView = second as BulletinPageBarEntranceView
                    val parsedRoomId = parseLongOrNull((third as BulletinBarEntrance).getObjectId())
                    // An object id that does not parse as a long gives room id 0.
                    var orDefault: Long = parsedRoomId ?: 0L
                    val bulletinPageParams2 = fourth as BulletinPageParams?
                    val bulletinProfileViewModel = first as BulletinProfileViewModel
                    val enterRoomConfig = EnterRoomConfig()
                    val roomsData = enterRoomConfig.mRoomsData
                    roomsData.roomId = orDefault
                    // Only the source "others_homepage" is kept; every other source, including
                    // null params, becomes "message".
                    roomsData.enterFromMerge = if (bulletinPageParams2?.source == "others_homepage") {
                        "others_homepage"
                    } else {
                        "message"
                    }

                    // The enter method is built by appending "_bb_bar" to the page source.
                    val valueOf2 = StringBuilderUtils.newStringBuilder(
                        StringBuilderUtils.newBuilder().append(bulletinPageParams2?.source).append("_bb_bar")
                    )
                    enterRoomConfig.mRoomsData.enterMethod = valueOf2
                    val roomsData2 = enterRoomConfig.mRoomsData
                    roomsData2.userId = bulletinProfileViewModel.repositoryLazy
                    roomsData2.actionType = "click"
                    roomsData2.followStatus = java.lang.String.valueOf(bulletinProfileViewModel.enterMethod)
                    val logData = enterRoomConfig.mLogData
                    logData.requestId = bulletinProfileViewModel.commentSettingStore

                    // The live room opens in the entrance view's context with the config filled in
                    // above.
                    ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().watchLive(bulletinPageBarEntranceView.getContext(), enterRoomConfig)
                }

                // This report runs after both branches, so a click is logged whether the toast
                // showed or the room opened.
                val bulletinPageParams = fourth as BulletinPageParams?
                val source2 = bulletinPageParams?.source ?: ""
                var boolean2 = (first as BulletinProfileViewModel).isEnabled()
                var boolean4 = (first as BulletinProfileViewModel).isActive()
                var valueOf4 = java.lang.String.valueOf((first as BulletinProfileViewModel).bulletinState)
                var isBulletinOpenState2 = (first as BulletinProfileViewModel).isBulletinOpenState()
                var trackingMap2 = (third as BulletinBarEntrance).getTrackingMap()
                BulletinEventReporter.reportBoardBar(source2, boolean2, boolean4, valueOf4, isBulletinOpenState2, "click", trackingMap2)
            }
            3 -> {
                var musNotice = first as MusNotice
                val extractUser = NoticeUserExtractor.extractUser(musNotice)
                // A notice with no extractable user is logged with an empty to_user_id, and a null
                // account type with an empty string.
                val extractUser2 = extractUser?.uid ?: ""
                var accountType = musNotice.accountType
                if (accountType == null) {
                    accountType = ""
                }

                val createEvent = EventParams()
                createEvent.putSanitized("enter_from", "message")
                createEvent.putSanitized("account_type", accountType)
                createEvent.putSanitized("to_user_id", extractUser2)
                // click_ignore is tracked before any network call, so it is logged even when there
                // is no link extra.
                EventLogger.trackEventAll("click_ignore", createEvent.params)
                val linkBusinessExtra = second as LinkBusinessExtra?
                if (linkBusinessExtra != null) {
                    val contextHolder = fourth as ContextHolder
                    // The API call for the link id runs on the IO scheduler and is observed on the
                    // main scheduler, with a monitor bound to the context holder in fourth.
                    MusNotificationApiManager.getApi(linkBusinessExtra.linkId)
                            .subscribeOn(IoScheduler.get())
                            .observeOn(MainScheduler.get())
                            .checkCompleted(BindNegativeButtonConsumer.INSTANCE,
                            MonitorRunnable(contextHolder, 1)
                    )
                }

                (third as NoticeActions).dismissDialog()
            }
        }
    }
}
