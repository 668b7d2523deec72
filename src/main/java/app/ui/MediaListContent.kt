/*
 * Fills a lazy list in three parts. A capture entry is added only when the config enables the
 * camera entrance and topInset is 0. Next comes one entry per resource, keyed and typed by
 * MediaListSelectors and composed by MediaGridContent. A footer spacer is added only when
 * footerHeight is positive.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

class MediaListContent(
    private val viewModel: SocialMediaPickerViewModel,
    private val topInset: Int,
    private val items: ObservableList<SocMediaResource>,
    private val footerHeight: Float,
    private val width: Float,
    private val height: Float,
    private val onTap: (MediaPickerAction, SocMediaResource) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A nonzero topInset suppresses the capture entry even when the camera entrance is
        // enabled.
        if (this.viewModel.config.mediaAreaUIConfig.hasCameraEntrance && this.topInset == 0) {
            val captureBar = CaptureBarContent(
                this.width,
                this.height,
                this.viewModel
            )
            lazyListScope.item("Capture", null, "Capture", ComposableLambda(-760822527, captureBar, true))
        }
        val list: List<SocMediaResource> = this.items
        val itemKey = MediaListSelectors.itemKey
        val itemContentType = MediaListSelectors.itemContentType
        // The item count is fixed at this call, while keyOf and contentTypeOf read list only when
        // the lazy list asks for a given index.
        val size = list.size
        val keyOf = { index: Int -> itemKey(list[index]) }
        val contentTypeOf = { index: Int -> itemContentType(list[index]) }
        val gridContent = MediaGridContent(
            list,
            this.viewModel,
            this.onTap,
            this.width,
            this.height
        )
        lazyListScope.items(size, keyOf, null, contentTypeOf, ComposableLambda(699646206, gridContent, true))
        // A footerHeight of 0 or below adds no footer at all, so the list ends with the last
        // resource.
        if (this.footerHeight > 0.0f) {
            val footerKey = MediaListSelectors.footerKey
            val footer = { _: LazyItemScope, composer: Composer, _: Int -> FooterSpacer(footerHeight, composer, 0) }
            lazyListScope.item(null, footerKey, null, ComposableLambda(-979647688, footer, true))
        }
    }
}
