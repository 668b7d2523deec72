/*
 * Presents a donation sticker by keeping a lazily built observable DonationStickerModel alongside
 * the base presenter's stickerStore, which holds the base sticker data. The layout is attached to
 * the given container during construction, and the sticker view is created lazily. Changes go
 * through onStickerChanged, which updates the donation state and then hands the base model to
 * updateSticker. setAlpha and setVisible write to both states. getStickerModel and setAlpha
 * dereference the donation state with !!, so it must already hold a value when they run.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class DonationStickerPresenter(
    private val context: Context,
    private val donationStickerModel: DonationStickerModel,
    private val container: FrameLayout,
    private val callback: StickerConfig,
    private val lifecycleOwner: LifecycleOwner,
    serviceLocator: ServiceLocator14
) : BaseStickerPresenter2(
    context,
    donationStickerModel.baseStickerModel,
    callback,
    lifecycleOwner,
    serviceLocator
) {

    /**
     * Neither lazy value is built until it is first read, so the state container and the sticker
     * view are created on demand rather than during construction.
     */
    private val donationStateContainerLazy = LazyFactory2.lazyValue(AwS535S0100000_8(this, 1012))
    private val alphaViewLazy = LazyFactory2.lazyValue(AwS535S0100000_8(this, 1013))

    init {
        // The layout is attached while the presenter is being built, using the container passed to
        // the constructor.
        attachLayout(container)
    }

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getConfigSnapshot(): StickerConfig = callback

    override fun getStickerView(): View = alphaViewLazy.value as View

    /**
     * This updates only the donation state from the given base model; unlike onStickerChanged, it
     * does not call updateSticker.
     */
    override fun bindSticker(stickerModel: BaseStickerModel) {
        donationStateContainer.update(AwS570S0100000_8(stickerModel, 800), true)
    }

    override fun onStickerChanged(stickerModel: StickerModel) {
        super.onStickerChanged(stickerModel)
        
        // Only a DonationStickerModel reaches the donation state; any other StickerModel stops
        // after the base handling above.
        if (stickerModel is DonationStickerModel) {
            val model = stickerModel
            donationStateContainer.update(AwS570S0100000_8(model, 801), true)
            // The base part is passed on only after the donation state has taken the new model.
            updateSticker(stickerModel.baseStickerModel)
        }
    }

    /**
     * This throws a NullPointerException if the donation state has no value yet.
     */
    override fun getStickerModel(): StickerModel = donationStateContainer.value!!

    /**
     * Both the donation state and stickerStore must hold values here. For example, setAlpha(0.5f)
     * produces a copy that differs from the current model only in alpha = 0.5.
     */
    override fun setAlpha(alpha: Float) {
        val model = donationStateContainer.value!!
        val stickerModel = stickerStore.value!!
        
        val newBaseModel = stickerModel.copy(
            stickerModel.id,
            stickerModel.zIndex,
            stickerModel.type,
            stickerModel.left,
            stickerModel.top,
            stickerModel.centerX,
            stickerModel.centerY,
            stickerModel.width,
            stickerModel.height,
            stickerModel.containerLeft,
            stickerModel.containerTop,
            stickerModel.containerWidth,
            stickerModel.containerHeight,
            stickerModel.mediaWidth,
            stickerModel.mediaHeight,
            stickerModel.isEmbed,
            stickerModel.compilePath,
            stickerModel.centerXInVideo,
            stickerModel.centerYInVideo,
            stickerModel.widthInVideo,
            stickerModel.heightInVideo,
            stickerModel.translateX,
            stickerModel.translateY,
            stickerModel.scale,
            stickerModel.rotation,
            stickerModel.startTime,
            stickerModel.endTime,
            stickerModel.isManuallyClipped,
            stickerModel.uiStartTime,
            stickerModel.uiEndTime,
            stickerModel.visible,
            alpha,
            stickerModel.highlightState,
            stickerModel.stickerSource,
            stickerModel.keyframes,
            stickerModel.enableNLEChange
        )
        
        // All donation-specific fields are carried over unchanged, and only the base model is
        // replaced.
        val updatedModel = model.copy(
            newBaseModel,
            model.visible,
            model.clickable,
            model.name,
            model.iconUri,
            model.donateLink,
            model.addTime,
            model.orgId,
            model.orgType,
            model.fundraiserId
        )
        
        // Routing through onStickerChanged lets the new alpha reach the base handling, the
        // donation state and updateSticker in one path.
        onStickerChanged(updatedModel)
    }

    override fun setVisible(visible: Boolean) {
        stickerStore.update(AwS21S0010000_8(visible, 62), true)
        // Both states receive the visibility flag separately, so each store reflects it even when
        // read on its own.
        donationStateContainer.update(AwS21S0010000_8(visible, 63), true)
    }

    /**
     * The lazy value is cast without a check, so a value of another type would fail here at
     * runtime.
     */
    val donationStateContainer: ObservableState3<DonationStickerModel>
        get() = donationStateContainerLazy.value as ObservableState3<DonationStickerModel>
}
