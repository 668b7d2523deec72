/*
 * Reacts to tag changes. Entering a RecordNowTags tag shows the badge and marks the media
 * controller active. It also saves and deselects effects that are share_ar, blocked by EffectRules
 * or tagged now_camera_disable. Leaving the tag reverses these steps and reselects the saved
 * effect. The observing flag pairs each enter with one leave, which adds and removes the
 * effect-event observer.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS548S0100000_21
import stickercore.StickerApiComponent

/**
 * 进入 RECORD_NOW 标签时暂存并取消部分道具，离开时恢复
 */
class RecordNowEffectObserver(fc : RecordComponentOwner, private val diContainer: DiContainer) : DiContainerOwner {

    val lifecycleOwner: LifecycleOwner = fc
    private val effectPanelDelegate = injectByActivity(diContainer, StickerApiComponent::class.java, null)
    private val cameraApiComponentDelegate = injectByActivity(diContainer, CameraApiComponent::class.java, null)
    private val shortVideoContextDelegate = injectByActivity(diContainer, ShortVideoContext::class.java, null)
    val effectPanelView: StickerApiComponent by effectPanelDelegate
    private val cameraApiComponent: CameraApiComponent by cameraApiComponentDelegate
    private val shortVideoContext: ShortVideoContext by shortVideoContextDelegate

    /**
     * Repeated calls on the same side of the tag check return early, so the observer is not added
     * twice.
     */
    var observing: Boolean = false
    /**
     * Holds the deselected effect and, below, its list index until the tag is left; both reset to
     * null and -1 on leave.
     */
    var pendingEffect: Effect? = null
    var savedRecordIndex: Int = -1
    /**
     * A single lazy instance, so removeObserver on leave detaches the same object that was added
     * on enter.
     */
    val observer = lazy(AwS548S0100000_21(this, 1042))

    @Suppress("UNCHECKED_CAST")
    fun onTagChanged(tag: String?) {
        if (tag.inArray(*RecordNowTags)) {
            if (observing) return
            observing = true
            if (!ShootContextChecker.isRestricted(shortVideoContext)) effectPanelView.setShowBadge(true)
            if (effectPanelView.currentEffect() != null) {
                (cameraApiComponent as RecordCameraApiComponent).cameraComponent().getMediaController().setRecordNowActive(true)
                val effect = effectPanelView.currentEffect()
                if (effect != null) {
                    if (EffectChecker.isOfType(effect, false, "share_ar") || (EffectRules.blocksRecordNow(effect)
                                || !CollectionUtils.isEmpty(effect.tags) && effect.tags.contains("now_camera_disable"))) {
                        pendingEffect = effectPanelView.currentEffect()
                        // 记录当前选中道具的index
                        var index = -1
                        // Index example: an effect absent from the data manager keeps -1; a
                        // present one takes the selected index, or 0 when no selection info
                        // exists.
                        if (StickerDataChecks.containsEffect(effectPanelView.stickerDataManager(), pendingEffect)) {
                            val value = effectPanelView.stickerDataManager().stickerState().selectedEffectInfo().value as SelectedEffectInfo?
                            index = value?.index ?: 0
                        }
                        savedRecordIndex = index
                        effectPanelView.getRepository().post(StickerSelectEvents.clearSelection())
                    }
                }
            }
            // Added on every enter, even when no effect is current.
            effectPanelView.stickerDataManager().stickerState().effectEvent().observe(lifecycleOwner, observer.value as Observer<Any?>)
        } else {
            if (!observing) return
            observing = false
            // 取消监听
            effectPanelView.stickerDataManager().stickerState().effectEvent().removeObserver(observer.value as Observer<Any?>)

            if (!ShootContextChecker.isRestricted(shortVideoContext)) effectPanelView.setShowBadge(false)
            if (effectPanelView.currentEffect() != null) {
                (cameraApiComponent as RecordCameraApiComponent).cameraComponent().getMediaController().setRecordNowActive(false)
            }
            // Reselects with SelectSource.RECOVER only if no effect is current at this point.
            if (effectPanelView.currentEffect() == null && pendingEffect != null) {
                effectPanelView.getRepository().post(StickerSelectEvents.selectEffect(requireNotNull(pendingEffect), savedRecordIndex, SelectSource.RECOVER))
            }
            pendingEffect = null
            savedRecordIndex = -1
        }
    }

    override fun getDiContainer() : DiContainer {
        return diContainer
    }

    companion object {
        @JvmField
        val RecordNowTags = arrayOf(
            RecordLightningType.RECORD_NOW.tag,
        )
    }
}
