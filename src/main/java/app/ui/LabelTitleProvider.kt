/*
 * Supplies the content-label scene's title (R.string.lx_ from its activity), a LabelDataProvider
 * built on it, and a fixed priority of 0.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class LabelTitleProvider(
    contentLabelScene: ContentLabelScene
) : BaseBinder3() {

    override var titleProvider: () -> String = { contentLabelScene.fragmentActivity.getString(R.string.lx_) }
    override val data = LabelDataProvider(contentLabelScene)
    override val priority: Int
        get() = 0
}
