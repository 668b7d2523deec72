/*
 * Gives the notice board its own lifecycle. start() moves the registry to STARTED, registers
 * channel observers with this owner and subscribes to the notice-board subject for the user's
 * role. stop() moves the registry to DESTROYED and disposes the collected subscriptions. Calling
 * stop() before any start() leaves the registry state untouched.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.TextHeaderUsingRichTextChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowBeginStatusEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowEndStatusEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

class NoticeBoardLifecycleOwner(private val channel: DataChannel): LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private val disposables: DisposableBag = DisposableBag()

    fun start() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        channel.observe(this, LiveShowBeginStatusEvent::class.java) {
        }
        channel.observe(this, LiveShowEndStatusEvent::class.java) {
        }
        // Anchors follow the host controller's subject, and every other role follows the guest
        // controller's.
        val hostNoticeboardSubject = if (getLiveRole(channel) == MultiGuestRole.ANCHOR) {
            NoticeboardController.noticeboardSubject
        } else {
            NoticeboardGuestController.noticeboardSubject
        }

        if (!LinkMicSettingUtils.isEnabled() && BooleanUtil.isTrue(LinkMicSettingUtils.isEnabled())) {
            val holder = ValueHolder<Any>()
            channel.observe(this, TextHeaderUsingRichTextChangeChannel::class.java) { holder.value = it }
        }
        val hostNoticeboardObservable = hostNoticeboardSubject.toObservable().subscribe {
        }
        ObservableWrapper3(hostNoticeboardObservable).observeOnMain()
            .subscribeToDisposable().let(disposables::add)
    }

    fun stop() {
        // This check keeps the registry from moving to DESTROYED straight from INITIALIZED, and
        // from being set again once it is destroyed.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        // Runs even when the state check fails.
        disposables.dispose()
    }
}
