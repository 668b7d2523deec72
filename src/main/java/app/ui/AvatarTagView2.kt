/*
 * Shows and hides a small avatar tag on a multi-guest seat, based on the avatar id of the user in
 * that seat, and shows avatar generation progress on the tag's icon. onAttachedToWindow subscribes
 * to the seat's avatar id and passes each change to updateAvatarTag, which inflates the tag from a
 * ViewStub through inflateAvatarTag on first need. On the local user's own seat it also observes
 * generation progress. While generation or playback runs, the tag is locked and the newest
 * incoming id is parked in pendingAvatarId, then replayed once local playback finishes.
 * onDetachedFromWindow removes the progress observer and passes the same owner back to the
 * channel.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewStub

import androidx.lifecycle.Observer

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestOpenAvatarPreviewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

class AvatarTagView2(
    context: Context,
    upe: MultiGuestSpotView,
    private val channel: DataChannel,
    private val infoCenterRef: WeakReference<MultiGuestInfoCenter>
) : LayoutBizViewElement(context, channel, upe) {

    /**
     * Filled by the FieldInjector call in init under this key; as a lateinit it must not be read
     * before that call has run.
     */
    @InjectKey(name = "MULTI_GUEST_DATA_HOLDER")
    lateinit var dataHolder: MultiGuestDataHolder

    /**
     * Cached result of inflating the stub. Once set, inflateAvatarTag returns it without touching
     * the stub again, because an inflated ViewStub leaves the hierarchy and cannot be found or
     * inflated a second time.
     */
    private var inflatedView: View? = null
    /**
     * Icon inside the inflated tag. It stays null until inflateAvatarTag runs, so every safe call
     * on it before then does nothing.
     */
    private var generatingIcon: LiveIconView? = null
    private var avatarDisposable: SubscriptionHandle? = null
    /**
     * Last avatar id passed on by the attach subscription. It starts as null so the first emission
     * always goes through, and equal repeats are dropped.
     */
    private var lastAvatarId: Long? = null
    private var avatarLocked = false // 锁定时不响应头像更新
    /**
     * Only the latest id received while locked is kept; earlier ones are overwritten, so at most
     * one update is replayed on unlock.
     */
    private var pendingAvatarId: Long? = null

    init {
        FieldInjector.instance.inject(this)
    }

    override fun getDataChannel(): DataChannel = channel
    override fun getElementType(): ViewElementType = ViewElementType.AVATAR_TAG
    override fun getLayoutId(): Int = R.layout.hrt

    /**
     * Lazy, so the same Observer instance goes to observeForever on attach and to removeObserver
     * on detach; a fresh lambda each time could not be removed. Null progress values are ignored.
     */
    private val generatingProgressObserver by lazy {
        Observer<GenerateProgress?> { progressModel ->
            val progress = progressModel ?: return@Observer
            Log.d("AvatarTagView2", "generatingProgressObserver progress: $progress")
            // A PARAMETER error shows a failure dialog and resets the icon, without touching the
            // lock.
            if (progress == GenerateProgress.Error.PARAMETER) {
                buildTaskFailedDialog(context).also {
                    generatingIcon?.setIcon(R.drawable.dl7)
                }.show()
                return@Observer
            }
            if (progress == GenerateProgress.Finished.LocalPlayVideoFinished) {
                // 本地视频播放结束后 切换静默
                Log.d("AvatarTagView2", "generatingProgressObserver local video play finished")
                generatingIcon?.setSilentIcon(context)
                // 解除锁定，已经生成结束
                avatarLocked = false
                // The lock is cleared before the replay because updateAvatarTag would otherwise
                // park the id again. The field is nulled before the call, so with pending 42 the
                // field becomes null and then updateAvatarTag(42) runs once with the lock off.
                pendingAvatarId?.let { pendingAvatarId = null; updateAvatarTag(it) }
                return@Observer
            }
            val playing = progress == GenerateProgress.Generating.Playing.CDN ||
                progress == GenerateProgress.Generating.Playing.Local
            Log.d("AvatarTagView2", "generatingProgressObserver playing: $playing")
            // Any other progress reaching here, including errors other than PARAMETER, clears the
            // selected state; only the two Playing values set it.
            generatingIcon?.isSelected = playing
            if (playing) {
                avatarLocked = true
            }
            // Generating states outside Playing reset the icon and lock as well; Playing states
            // lock without changing the icon.
            if ((progress is GenerateProgress.Generating) && progress !is GenerateProgress.Generating.Playing) {
                generatingIcon?.setIcon(R.drawable.dl7)
                // 锁定
                avatarLocked = true
            }
        }
    }

    // newAvatarId 不大于 0 表示没有 avatar
    fun updateAvatarTag(newAvatarId: Long) {
        // 无洞察权限，直接不显示入口
        if (!MultiGuestAvatarFeatureSetting.hasSeeAbility()) {
            return
        }
        // While locked, an update such as 0 arriving during playback is held in pendingAvatarId
        // and the tag stays as it is.
        if (avatarLocked) {
            // 锁定中，不处理更新逻辑
            pendingAvatarId = newAvatarId
            return
        }
        if (newAvatarId > 0) {
            // 有 Avatar，展示入口
            val userId = getUserId()?.toString() ?: "0"
            MultiGuestAvatarReporter.reportAvatarAiIconClick("show", userId)
            // The first positive id inflates the stub; later calls reuse the cached view.
            inflateAvatarTag(true)?.let { ViewVisibility4.setVisibility(0, it) }
            generatingIcon?.setIcon(R.drawable.dl7)
        } else {
            // 没有 Avatar，隐藏
            inflateAvatarTag(false)?.let { ViewHider.hide(it) }
        }
    }

    // 检查是否是自己的 Avatar
    fun isSelfAvatar(): Boolean {
        // Takes the seat's position value only when its type is 1 and compares it with the local
        // RTC user's link mic id; when both are missing, both are null and the result is true.
        val linkMicId = windowInfo.posIdentity
            ?.takeIf { it.type == 1 }
            ?.value
        val guest =
            LiveInteractServices.getMultiGuestV3Service()
                .linkRoomController
                ?.rtcUserInfo
        val guestMicId = guest?.linkMicId
        return linkMicId == guestMicId
    }

    /**
     * Returns the first user of the seat's link mic info. It gives null if the seat is not type 1,
     * has no value, the info center has been collected, or any step along the chain is empty.
     */
    fun getUser(): User? {
        val uid = windowInfo.posIdentity
            ?.takeIf { it.type == 1 }
            ?.value
            ?: return null
        return infoCenterRef.get()
            ?.getLinkMicInfo(uid, false, false)
            ?.userOptional
            ?.users
            ?.firstOrNull()
            ?.user
    }

    fun getUserId() = getUser()?.id

    fun inflateAvatarTag(autoVisible: Boolean): View? {
        inflatedView?.let { return it }
        // Returns null when the stub id is absent or the view found is not a ViewStub.
        val id = findViewById<View>(R.id.o4x) ?: return null
        if (id !is ViewStub) return null
        // Checked after the cache, so once inflated the view is returned even when autoVisible is
        // false.
        if (!autoVisible) return null
        val view = id.inflate()
        generatingIcon = view.findViewById(R.id.o4y)
        generatingIcon?.apply {
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ThemeAttributeResolver.getThemeColor(R.attr.eq1, view.context))
                // 3dp is converted to pixels and truncated to a whole pixel before it is used as
                // the radius.
                cornerRadius = DimenUtils.dp2px(3f).toInt().toFloat()
            }
            background = gradientDrawable
        }
        // One checker is shared by every click on this tag, so a tap it flags as a double click is
        // ignored; each accepted click only sends a report.
        val clickChecker = DoubleClickChecker()
        view.findViewById<View>(R.id.o4z)?.let { clickView ->
            ViewUtils5.bindClick(View.OnClickListener {
                if (clickChecker.isDoubleClick()) {
                    return@OnClickListener
                }
                MultiGuestAvatarReporter.reportAvatarAiIconClick("click", getUserId()?.toString() ?: "0")
            }, clickView)
        }
        inflatedView = view
        return view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Progress is observed only on the local user's own seat, and only when both the ability
        // gate and the use setting allow it.
        if (isSelfAvatar() && AvatarAbilityGate.isEnabled() && MultiGuestAvatarFeatureSetting.hasUseAbility()) {
            val provider: AbilityProvider? = dataChannel.cd0(ChannelAbilityKey::class.java)
            provider?.let {
                AbilityUtils.getAbility(it, IAvatarBusinessAbility::class.java, null)
                    ?.getAvatarLiveData()
                    ?.observeForever(generatingProgressObserver)
            }
        }
        // For the own seat, YF2 receives the preview event class, this element as owner, and a
        // lambda that builds a settings dialog bound to the channel and shows it.
        if (isSelfAvatar()) {
            channel.YF2(
                MultiGuestOpenAvatarPreviewEvent::class.java,
                this
            ) {
                val dialog = MyAvatarSettingDialog(context)
                dialog.setDataChannel(channel)
                dialog.show()
            }
        }

        // 监听 avatar 变化
        windowInfo.posIdentity?.let { p ->
            if (p.type == 1) {
                // Pairs the avatar id with the user stream. A user change alone re-emits the same
                // avatar id, which the lastAvatarId check then drops.
                p.value?.let { uid ->
                    infoCenterRef.get()?.let { ns ->
                        ns.getLinkMicInfo(uid, false, false)?.let { nw ->
                            val combined = ObservablePairs.combine(
                                nw.avatarId.toObservable(),
                                nw.userSubject.toObservable()
                            ).doOnNext { (newAvatarId, _) ->
                                if (newAvatarId != lastAvatarId) {
                                    lastAvatarId = newAvatarId
                                    updateAvatarTag(newAvatarId)
                                }
                            }
                            // The subscription is kept in the base element's compositeDisposable.
                            ObservableWrapper(combined).applySchedulers().subscribeSafely().run {
                                compositeDisposable.add(this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        channel.VF2(this)
        // Removal is attempted even when the observer was never added on attach;
        // LiveData.removeObserver ignores an observer it does not hold.
        val provider: AbilityProvider? = dataChannel.cd0(ChannelAbilityKey::class.java)
        provider?.let {
            AbilityUtils.getAbility(it, IAvatarBusinessAbility::class.java, null)
                ?.getAvatarLiveData()
                ?.removeObserver(generatingProgressObserver)
        }
    }

    override fun getPriority(): PriorityInfo {
        return PriorityInfo(80, 0, 2)
    }
}
