/*
 * Asks the fragment's FeatureVideoViewModel to fetch feature videos for the fragment's sticker id.
 */
package app.ui

import com.ss.android.ugc.aweme.featureeffectvideo.model.FeatureVideoViewModel
import com.ss.android.ugc.aweme.prop.fragment.DesignerStickerDetailAwemeListFragment

suspend fun DesignerStickerDetailAwemeListFragment.awaitViewCreated() {
    val viewModel: FeatureVideoViewModel = getFeatureVideoViewModel()
    viewModel.fetchFeatureVideo(stickerId)
}
