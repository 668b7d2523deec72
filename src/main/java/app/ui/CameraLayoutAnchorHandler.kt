/*
 * Delegate for camera-layout anchors. When the external anchor service disables the feature,
 * selectAnchor removes every anchor of this type from the caller's list; otherwise it defers to
 * the base selection. A panel click opens the anchor panel with the configured panel icon, a fixed
 * title string and a schema built from the selected anchor. createPanelView builds a single row
 * view for that anchor and attaches it to the given parent.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.multi.ui.AnchorPanelExtraInfo
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.tiktok.lite.R

class CameraLayoutAnchorHandler : AnchorBaseDelegate() {
    override fun createConfig() = AnchorMobConfig(
        onImpr = { onCameraLayoutAnchorImprInternal() }
    )

    /**
     * Built on first access and then cached, so later changes to selectedAnchor do not change the
     * schema this delegate passes.
     */
    val panelLazy = lazy {
        selectedAnchor.buildSchema {
            appendQueryParameter("effect_id", selectedAnchor?.effectId)
            appendQueryParameter("select_source", "from_anchor")
            appendQueryParameter("keyword_id", selectedAnchor?.keywordId)
        }
    }

    /**
     * anchorContext is force-unwrapped, so a click before the context is set throws.
     */
    override fun onPanelClick(view: View, paramsBuilder: ParamsBuilder) {
        openAnchorPanel(
            view.context,
            selectedAnchor,
            anchorContext!!.pageParams,
            AnchorPanelExtraInfo(
                LayoutAnchorConfig.config.value.icons.anchorOnPanel,
                view.resources.getString(R.string.ei2),
                null,
                false
            ),
            panelLazy.value
        )
    }

    override fun type() = AnchorType.CAMERA_LAYOUT_ANCHOR_TYPE.TYPE

    override fun clone() = CameraLayoutAnchorHandler()

    override fun selectAnchor(anchorList: MutableList<AnchorCommonStruct>): AnchorResult {
        if (!ServiceManager.get()
                .getService(IExternalService::class.java).anchorService().enableCameraLayoutAnchor()
        ) {
            // Mutates the caller's list in place, dropping all entries of this type before
            // reporting NOT_FOUND.
            anchorList.removeAll { it.type == type() }
            return AnchorResult.NOT_FOUND
        }
        return super.selectAnchor(anchorList)
    }

    override fun createPanelView(
        parentView: ViewGroup,
        panel: Dialog,
        paramsBuilder: ParamsBuilder,
        marginBottom: Int
    ): View? {
        // With no selected anchor nothing is inflated or attached, and the caller receives null.
        val selectedAnchor = selectedAnchor ?: return null
        with(AnchorViewInflater.inflate(parentView.context)) {
            (selectedAnchor.thumbnail ?: selectedAnchor.icon)?.let { setIcon(it) }
            setSubTitle(selectedAnchor.description)
            // The title is always the fixed string resource, never the anchor keyword.
            title = parentView.resources.getString(R.string.ei2)
            setClickAction({ onAnchorItemClick(this) }, this)
            buttonIcon = selectedAnchor.getButtonIcon()
            buttonOnClickListener = {
                onAnchorButtonClick(this)
            }
            // The row is attached to parentView before being returned, so callers must not add it
            // again.
            parentView.addView(this)
            return this
        }
    }
}
