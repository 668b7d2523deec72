/*
 * Sets up the panel scene with its layout resource, empty reaction and module callbacks, empty
 * panel conditions, and SMALL as the size level that iv_gird returns.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class EditorProPanelConfig : BasePanelScene<EditorPanel, Unit>() {

    val editorReactions: (ReactionScope) -> Unit = { }

    val preferredSize = PanelSizeLevel.SMALL

    override fun index() = R.layout.c0m

    override fun md5Key(): (ReactionScope) -> Unit = editorReactions

    override fun invoke(): (DiModule) -> Unit = { }

    override fun cleanViews() = PanelConditions(connectionDropReaction = { })

    override fun iv_gird(): PanelSizeLevel {
        return preferredSize
    }
}
