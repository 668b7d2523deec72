/*
 * Runs as a coroutine body once quick-share data has loaded, and builds and shows the popup's
 * content. It stops any pending duration measurement, vibrates and inflates the layout. It then
 * fills popup.channelContainer with one QuickShareItemView per channel entry, logging a row event
 * per contact, and turns off clipping on each item's ancestors so the scaling and name slide in
 * QuickSharePopup.setHighlightedItem can draw past parent bounds. Finally it makes the popup the
 * container's touch listener, posts its two runnables, sets the content view, shows the dialog and
 * records the tooltip as shown.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation

/**
 * 快速分享数据加载完成后，填充并展示快速分享浮层。
 */
internal class LoadCompleteTask(
    val popup: QuickSharePopup,
    val channels: List<ShareLabelProvider>?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineContextHolder, Continuation<Unit>, Any?> {

    /**
     * Each start gets a new instance; the incoming value is ignored and only the captured popup
     * and channel list carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadCompleteTask(popup, channels, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineContextHolder, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LoadCompleteTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Paired with endSection just before the return, so the whole body is traced as one
        // section.
        TraceHelper.beginSection("QuickShareManager@5ebc.onLoadComplete\$2\$1\$1")

        IntrinsicsUtils.getCoroutineSuspended()
        // A failed start rethrows here, so none of the view work below runs.
        ResultUtils.throwOnFailure(result)

        // A pending token is stopped once and then cleared, so a later load does not stop the same
        // measurement again.
        val transaction = ShareTouchGuard.pendingToken
        if (transaction != null) {
            DurationPerfMon.stop(transaction, NoOpMessageState.noOp)
            ShareTouchGuard.pendingToken = null
        }

        VibratorHelper(popup.context).playPattern(0)

        val qsPopup = popup

        // 填充 channels
        val inflatedView = ViewUtils.inflate(R.layout.cub, ViewUtils.themedContext(qsPopup.anchorContext), null)
        // Stored before any item is added, because setHighlightedItem and the touch handling find
        // children through this field.
        qsPopup.channelContainer = inflatedView.findViewById(R.id.kpo) as LinearLayout
        // The popup keeps this same list, and children are added in list order, so child i
        // corresponds to channels[i] in commitSelection.
        qsPopup.channels = channels

        if (channels != null) {
            for ((index, item) in channels.withIndex()) {
                val channelData = item
                val itemView = QuickShareItemView(qsPopup.anchorContext)
                itemView.setUsername(channelData.getLabel())

                if (channelData is QuickShareContactData) {
                    itemView.setAvatar(channelData.contact.displayAvatar)
                    val sharePackage = qsPopup.sharePackage
                    if (sharePackage != null) {
                        // rank_num counts contacts only. For [channel, contactA, contactB],
                        // contactB gets 1 while its loop index is 2. Each contact overwrites the
                        // value, so after the loop it holds the last contact's rank.
                        sharePackage.extras?.putInt("rank_num", qsPopup.getContactIndex(channelData))
                    }
                    val contact = channelData.contact
                    val logSharePackage = qsPopup.sharePackage
                    val accountUserService: IAccountUserService? = AccountServiceProvider.getAccountUserService()
                    val curUserId = (accountUserService as AccountUserServiceImpl?)?.getCurUserId() ?: ""
                    AiAvatarEvents.logRowClick(
                        contact,
                        index,
                        "row",
                        logSharePackage,
                        false,
                        curUserId,
                        EventSenderProvider.INSTANCE.getEventSender(),
                        null,
                    )
                } else if (channelData is QuickShareChannelData) {
                    // The repost channel builds its own view inside the item and is told its panel
                    // position; other channels show their drawable in the avatar view.
                    if (channelData.getChannel().key() == "repost") {
                        itemView.setRepostIcon { view, showLabel ->
                            channelData.getChannel().bindRepostView(view, showLabel)
                        }
                        channelData.getChannel().setPanelPosition(index)
                    } else {
                        itemView.setIcon(channelData.getChannel().createDrawable(itemView.context, false))
                    }
                } else {
                    // Any other kind of entry throws here, and the popup is never shown.
                    throw NoWhenBranchMatchedException()
                }

                qsPopup.channelContainer?.addView(itemView)

                // 向上遍历父 view 关闭剪裁
                var currentView: View? = itemView.nameView
                // Climbs to the top of the inflated layout, whose parent is still null because
                // setContentView runs later, clearing child and padding clipping on every
                // ancestor.
                while (true) {
                    val parent = currentView?.parent
                    if (parent is ViewGroup) {
                        currentView = (currentView?.parent as? ViewGroup)
                        currentView?.setClipChildren(false)
                        currentView?.setClipToPadding(false)
                    } else {
                        break
                    }
                }
            }
        }

        qsPopup.channelContainer?.setOnTouchListener(qsPopup)
        // Both posted runnables are removed again in QuickSharePopup.setOnDismissListener.
        qsPopup.channelContainer?.let { HandlerHook.viewPost(it, qsPopup.positionRunnable) }
        qsPopup.channelContainer?.let { HandlerHook.viewPost(it, qsPopup.highlightRunnable) }
        qsPopup.setContentView(inflatedView)

        ImCommonServices.lazyService.value.warmUp()
        ViewListenerBinder.bind(inflatedView, PanelDurationTimer(qsPopup))

        // 面板展示
        qsPopup.show()
        // Paired with DialogUtils.release, which commitSelection and onConfigurationChanged call.
        DialogUtils.attach(qsPopup)
        PopupMonitorServiceImpl.monitorDialog(qsPopup)
        DialogTracker.track(qsPopup)

        // The flag is saved under a key that includes the current user's sec uid.
        QuickShareTooltipStore.storeTooltipShown()

        val unit = Unit
        TraceHelper.endSection("QuickShareManager@5ebc.onLoadComplete\$2\$1\$1")
        return unit
    }
}
