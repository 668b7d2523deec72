/*
 * Binds a PlayImageList to a holder's fixed set of cover views, matching them by index. Each slot
 * that has an image becomes visible and switches to one of four display states: system image,
 * generated AI image, failed AI image, or AI image still generating. Slots without an image are
 * hidden. The adapter passes its listener, view params and getters to every holder it creates.
 * Each cover view keeps the last PlayImage bound to it, so a rebind with an equal image leaves
 * that view untouched.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.updateViewVisibility
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * The listener, params and the three getters are not used by the adapter itself. They are handed
 * unchanged to every view holder.
 */
class PlaybookCoverAdapter(
    private val aiCoverListener: PlaybookAiCoverListener?,
    private val coverViewParams: CoverViewParams,
    private val playbookIdGetter: (() -> Long)?,
    private val editTypeGetter: (() -> String?)?,
    private val aiGenerateGetter: (() -> Boolean)?
) : BaseAdapter<PlaybookCoverViewHolder, PlayImageList>() {

    public override fun onCreateViewHolder(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?
    ): PlaybookCoverViewHolder {
        return PlaybookCoverViewHolder(
            viewGroup,
            aiCoverListener,
            coverViewParams,
            playbookIdGetter,
            editTypeGetter,
            aiGenerateGetter
        )
    }

    /**
     * The number of cover views in the holder sets the number of slots. With 4 views and 2 images,
     * slots 0 and 1 are bound and slots 2 and 3 are hidden. Extra images beyond the view count are
     * ignored.
     */
    override fun onBindViewHolder(holder: PlaybookCoverViewHolder, playImageList: PlayImageList) {
        holder.coverViews.forEachIndexed { index, coverView ->
            playImageList.images.getOrNull(index)?.let {
                coverView.setVisibleOrGone(true)

                // This is the same element that getOrNull has already found at this index.
                val currentPlayImage = ListProtector.get(playImageList.images, index)
                // When the image equals the one already bound, the view skips reloading and
                // re-applying visibility. return@forEachIndexed skips only this slot; the loop
                // goes on with the next one.
                if (currentPlayImage == coverView.playImage) {
                    Logger.d(
                        "PlaybookEditorCoverView",
                        "return update, playImage=$currentPlayImage, index=$index"
                    )
                    return@forEachIndexed
                }
                Logger.d(
                    "PlaybookEditorCoverView",
                    "update, playImage=$currentPlayImage, index=$index"
                )
                // The new image is recorded before the state switch, so the next bind compares
                // against it even if loading fails.
                coverView.playImage = currentPlayImage

                // type 0 is a system image; any other type is an AI image (status 2 = generated, 3 = failed)
                when (currentPlayImage.type) {
                    // For a system image, only the cover image stays visible. The loading
                    // animation is stopped and the shader is paused, then the URL is loaded
                    // straight into coverImage.
                    0 -> {
                        Logger.d(
                            "PlaybookEditorCoverView",
                            "changeToSystemImageStatus, playImage=$currentPlayImage, index=$index"
                        )
                        coverView.apply {
                            coverImage.setVisibleOrGone(true)
                            retryView.setVisibleOrGone(false)
                            generatingView.setVisibleOrGone(false)
                            gradientContainer.setVisibleOrGone(false)
                            contentLayout.setVisibleOrGone(false)
                            loadingAnimation.cancelAnimation()
                            shaderView.onPause()

                            val request = ImageLoader.instance()
                                .withModel(ImageModel.genBy(currentPlayImage.url))
                            request.withAspectRatio(12.dp)
                            request.into(this.coverImage)
                        }
                    }

                    else -> {
                        when (currentPlayImage.status) {
                            // In the generated state the image is loaded with a
                            // CoverImageLoadListener tied to this view. contentLayout, the
                            // animation and the shader are not touched here, so they keep whatever
                            // state an earlier bind left them in.
                            2 -> {
                                Logger.d(
                                    "PlaybookEditorCoverView",
                                    "changeToAIImageStatus, playImage=$currentPlayImage, index=$index"
                                )
                                coverView.apply {
                                    coverImage.updateViewVisibility(true) { reportAiCover() }
                                    generatingView.setVisibleOrGone(true)
                                    gradientContainer.setVisibleOrGone(true)
                                    retryView.updateViewVisibility(false) { reportAiCoverRetry() }

                                    val request = ImageLoader.instance()
                                        .withModel(ImageModel.genBy(currentPlayImage.url))
                                    request.withAspectRatio(12.dp)
                                    request.listener = CoverImageLoadListener(this, 9)
                                    request.into(this.coverImage)
                                }
                            }

                            // In the failed state only the retry view is shown. Generation visuals
                            // are hidden and both the animation and the shader are stopped.
                            3 -> {
                                Logger.d(
                                    "PlaybookEditorCoverView",
                                    "changeToAIErrorStatus, playImage=$currentPlayImage, index=$index"
                                )
                                coverView.apply {
                                    retryView.updateViewVisibility(true) { reportAiCoverRetry() }
                                    coverImage.updateViewVisibility(false) { reportAiCover() }
                                    generatingView.setVisibleOrGone(false)
                                    gradientContainer.setVisibleOrGone(false)
                                    contentLayout.updateViewVisibility(false) { reportGenerating() }
                                    loadingAnimation.cancelAnimation()
                                    shaderView.onPause()
                                }
                            }

                            else -> {
                                // Any AI status other than 2 or 3 falls into the generating state.
                                // The shader is resumed and the loading animation plays while the
                                // cover and retry views are hidden.
                                Logger.d(
                                    "PlaybookEditorCoverView",
                                    "changeToAIGeneratingStatus, playImage=$currentPlayImage, index=$index"
                                )
                                coverView.apply {
                                    coverImage.updateViewVisibility(false) { reportAiCover() }
                                    generatingView.setVisibleOrGone(false)
                                    gradientContainer.setVisibleOrGone(false)
                                    retryView.updateViewVisibility(false) { reportAiCoverRetry() }
                                    shaderView.onResume()
                                    contentLayout.updateViewVisibility(true) { reportGenerating() }
                                    loadingAnimation.playAnimation()
                                }
                            }
                        }
                    }
                }
            } ?: run {
                // A slot with no image is only hidden. Its playImage keeps its earlier value.
                coverView.setVisibleOrGone(false)
            }
        }
    }

}
