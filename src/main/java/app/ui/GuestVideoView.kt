/*
 * Shows a karaoke icon on one guest seat when that seat's user is the current singer and the
 * seat's mic state allows it. Player-change, mode-status and role events update playerUserId and
 * push true or false into statusData. While attached, combineLatest feeds the seat's audio list,
 * mic flag and statusData into updateIconState. The seat's user comes from the window's position
 * identity, only when its type is 1, looked up in the weakly held info center. A player change
 * that arrives before that user is known is held in pendingTask and replayed once the user list
 * fills.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.api.KaraokeModeStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestKaraokePlayerChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class GuestVideoView(
    context: Context,
    upe: GuestSpotEntry,
    channel: DataChannel,
    reference: WeakReference<MultiGuestInfoCenter>
) : MaskElement(context, channel, upe) {
    val boundChannel: DataChannel = channel
    val infoCenterRef = reference
    /**
     * The event is stored before it is handled so that onAttachedToWindow can replay it when the
     * seat's user list first becomes non-empty.
     */
    val playerChangeLazy = LiveUtils.lazyOf {
        { event: PlayerChangeEvent ->
            this.pendingTask = event
            onPlayerChange(event)
        }
    }
    /**
     * Only a false status clears the singer, and a true status is ignored here.
     */
    val statusLazy = LiveUtils.lazyOf {
        { enabled: Boolean ->
            if (!enabled) {
                resetSingerStatus()
            }
        }
    }
    /**
     * Any role change resets the singer, whatever the list holds.
     */
    val roleLazy = LiveUtils.lazyOf {
        { _: List<LayoutRole> -> resetSingerStatus() }
    }
    val statusData = ObservableData<Boolean>()
    var pendingTask: PlayerChangeEvent? = null
    var playerUserId: Long? = null
    var iconView: LiveIconView? = null
    var hiddenViewWidth: Int? = null

    /**
     * Seeding false gives combineLatest a third value at once, so the icon state is computed
     * before any player change arrives, and setExternalHiddenViewWidth reads a non-null value.
     */
    init {
        this.statusData.onNext(false)
    }

    val playerChangeObserver: (PlayerChangeEvent) -> Unit
        get() = playerChangeLazy.getValue() as (PlayerChangeEvent) -> Unit

    val statusObserver: (Boolean) -> Unit
        get() = statusLazy.getValue() as (Boolean) -> Unit

    val roleObserver: (List<LayoutRole>) -> Unit
        get() = roleLazy.getValue() as (List<LayoutRole>) -> Unit

    /**
     * Returns the id of the first user in the seat's link-mic info. Any missing step yields null:
     * an identity type other than 1, a cleared info center, no info, or an empty list.
     */
    private fun getUserId(): Long? {
        var userId: Long? = null
        val posIdentity = this.window.getPosIdentity()
        if (posIdentity != null) {
            if ((posIdentity.type == 1)) {
                val posIdValue = posIdentity.value
                val infoCenter = this.infoCenterRef.get()
                if (posIdValue != null && infoCenter != null) {
                    val linkMicInfo = infoCenter.findLinkMicInfo(posIdValue, false, false)
                    if (linkMicInfo != null) {
                        val userList = linkMicInfo.userOptional?.getValue()
                        if (userList != null && !userList.isEmpty()) {
                            userId = (userList.first().id)
                        }
                    }
                }
            }
        }
        return userId
    }

    fun resetSingerStatus() {
        if (Disabler.isEnabled()) {
            // Two nulls compare equal here, so an unknown player on an unresolved seat still
            // pushes false.
            if (this.playerUserId == this.getUserId()) {
                this.statusData.onNext((false))
            }

            this.playerUserId = null
        }
    }

    /**
     * Caches the first successful lookup, and only searches the lazily inflated views when
     * fallbackFind is true.
     */
    fun getIconView(fallbackFind: Boolean): LiveIconView? {
        var view = this.iconView
        if (view == null && fallbackFind) {
            val found = this.findLazyView(R.id.p1j) as LiveIconView?
            if (found != null) {
                this.iconView = found
                view = found
            }
        }
        return view
    }

    /**
     * Example: with previousUserId 5 and userId 7, a seat holding user 5 pushes false and one
     * holding 7 pushes true. A seat holding 9 leaves statusData unchanged. playerUserId is set in
     * every case that passes the first two checks.
     */
    fun onPlayerChange(pendingTask: PlayerChangeEvent) {
        if (!Disabler.isEnabled()) {
            return
        }

        if (pendingTask.from == "onNewSongMsg" && LiveUtils.isNewSongMsgIgnored()) {
            return
        }

        val previousUserId = pendingTask.previousUserId
        this.playerUserId = pendingTask.userId
        if (previousUserId == getUserId() && this.playerUserId != getUserId()) {
            this.statusData.onNext((false))
            return
        }

        if (this.playerUserId == getUserId()) {
            this.statusData.onNext((true))
        }
    }

    /**
     * The icon shows only with no external hidden width, a non-empty audio list whose first entry
     * is true, and both flags true. Any other combination hides it.
     */
    fun updateIconState(state: Tuple3<List<Boolean>, Boolean, Boolean>) {
        val micList = state.first
        val separateMic = state.second
        val muteAll = state.third

        if (this.getExternalHiddenViewWidth() == null && !micList.isEmpty() && micList.first() && separateMic && muteAll) {
            ScreenUtils.setVisibility(0, this)
            val iconView = this.getIconView(true)
            if (iconView != null) {
                iconView.setIconAttr(R.attr.d8l)
            }

            val iconView2 = this.getIconView(true)
            if (iconView2 != null) {
                LinkMicTypeMapper.showWithParent(iconView2)
            }

        } else {
            // Passing false avoids inflating the lazy view just to hide it, and with no icon, the
            // element itself is reset instead.
            val iconView = this.getIconView(false)
            if (iconView != null) {
                LinkMicTypeMapper.invalidateWithParent(iconView)
            } else {
                DimenUtils.reset(this)
            }
        }
    }

    override fun getElementType(): ElementType {
        return ElementType.KARAOKE
    }

    override fun getLayoutId(): Nothing? {
        return null
    }

    /**
     * The layout is supplied only through the lazy path, because getLayoutId returns null.
     */
    override fun getLayoutIdLazy(): Int? {
        return R.layout.hrx
    }

    override fun getPriority(): PriorityInfo {
        return PriorityInfo(100, 0, 2)
    }

    override fun getDataChannel(): DataChannel {
        return this.boundChannel
    }

    override fun getExternalHiddenViewWidth(): Int? {
        return this.hiddenViewWidth
    }

    /**
     * Recomputes the icon only when the width really changes, from the current values of the three
     * sources that onAttachedToWindow combines. A null at any step skips the update.
     */
    override fun setExternalHiddenViewWidth(value: Int?) {
        val old = this.hiddenViewWidth
        this.hiddenViewWidth = value
        if (old != value) {
            val infoCenter = this.infoCenterRef.get()
            if (infoCenter != null) {
                val identity = this.window.getPosIdentity()
                var identityValue = ""
                if (identity != null && identity.type == 1 && identity.value != null) {
                    identityValue = identity.value!!
                }
                val linkMicInfo = infoCenter.findLinkMicInfo(identityValue, false, false)
                if (linkMicInfo != null) {
                    val micList = linkMicInfo.audioEnabled.getValue()
                    if (micList != null) {
                        val separateMic = linkMicInfo.micEnabled.getValue()
                        if (separateMic != null) {
                            val muteAll = this.statusData.getValue()
                            if (muteAll != null) {
                                this.updateIconState(Tuple3(micList, separateMic, muteAll))
                            }
                        }
                    }
                }
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val identity = this.window.getPosIdentity()
        if (identity != null && identity.type == 1 && identity.value != null) {
            val identityValue = identity.value!!
            val infoCenter = this.infoCenterRef.get()
            if (infoCenter != null) {
                val linkMicInfo = infoCenter.findLinkMicInfo(identityValue, false, false)
                if (linkMicInfo != null) {
                    // Replays a held player change once the seat's user is known
                    val d1 = linkMicInfo.userOptional.filter(NonEmptyListPredicate.INSTANCE).take(1L).subscribe { _ ->
                        val task = this.pendingTask
                        if (task != null) {
                            onPlayerChange(task)
                        }
                    }
                    // Both subscriptions are observed on the main thread and go into
                    // compositeDisposable, tied to this attachment.
                    val v1 = ObservableWrapper(d1).observeOnMain().subscribeNow()
                    compositeDisposable.add(v1)
                    // Emits only after all three sources have produced a value, then again on
                    // every change to any of them.
                    val d2 = StreamUtils.combineLatest(getSafeValue(linkMicInfo.audioEnabled), linkMicInfo.micEnabled.observable(), statusData, TripleCreator.INSTANCE)
                        .subscribe { state: Tuple3<List<Boolean>, Boolean, Boolean> -> updateIconState(state) }
                    val v2 = ObservableWrapper(d2).observeOnMain().subscribeNow()
                    compositeDisposable.add(v2)
                }
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the held event stops a stale player change from being replayed on the next
        // attach.
        this.pendingTask = null
        this.getDataChannel().dG2(this, MultiGuestKaraokePlayerChangeChannel::class.java, this.playerChangeObserver)
        this.getDataChannel().dG2(this, KaraokeModeStatusChannel::class.java, this.statusObserver)
        this.getDataChannel().dG2(this, MultiGuestLayoutRender.RoleChannel::class.java, this.roleObserver)
    }
}
