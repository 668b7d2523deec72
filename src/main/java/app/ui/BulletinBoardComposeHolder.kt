/*
 * RecyclerView holder that shows a group-shot banner inside a ComposeView. On each onItemChanged
 * it records a banner show version. It then replaces the Compose content with a banner built from
 * the new item, whose click resets the reporter's click scene.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class BulletinBoardComposeHolder(
    private val composeView: ComposeView,
    private val fragment: Fragment
) : RecyclerView.ViewHolder(composeView), IndexedCallback2<DMAiGroupShotBannerItem>,
    TitleProvider {

    override fun onItemChanged(index: Int, item: DiffItem) {
        // The cast is unchecked: binding any other DiffItem type throws ClassCastException.
        val payload = item as DMAiGroupShotBannerItem
        // This runs on every bind, before the content is replaced, so rebinding the same item
        // records again.
        BannerFrequencyControl.saveBannerShowVersion()
        composeView.setContentCompat {
            DMGroupShotBanner(
                data = payload,
                fragment = fragment,
                onDismiss = null,
                modifier = Modifier.padding(horizontal = 16.dp),
                onBannerClick = {
                    BulletinEventReporter.resetClickScene()
                }
            )
        }
    }

    /**
     * This holder always supplies an empty title.
     */
    override fun getTitle(): String = ""
}
