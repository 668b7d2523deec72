/*
 * A child scene whose view holds the sticker bar layout. The owning component sets panel and
 * anchorView and adds the bar's children after creation. updateBottomDivider places the bar below
 * a host view when either flag is true.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

class StickerBarContainerScene(private val sceneHost: SceneHost6) : Scene() {
    var stickerBarLayout: LinearLayout? = null
    var panel: BottomBarController? = null
    var anchorView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val diffView = ViewUtils5.inflate(inflater, R.layout.ti, container, false)
        // stickerBarLayout stays null until onCreateView runs, so callers use it null-safely.
        stickerBarLayout = diffView.findViewById(R.id.vgw)
        return diffView
    }

    fun updateBottomDivider(first: Boolean?, second: Boolean?) {
        // Nulls count as false. When neither flag is true nothing changes, so an earlier alignment
        // is kept.
        if (second == true || first == true) {
            ViewLayoutUtils6.alignBelow(
                stickerBarLayout,
                sceneHost.findViewById(R.id.v92)
            )
        }
    }
}
