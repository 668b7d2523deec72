/*
 * Delegate for green screen anchors. Its impression reports is_default as 0. Binding the image
 * loads it with a block that stores enter method, keyword, type, id and is_default in
 * GreenScreenEventsUtils. A panel click opens the anchor panel with the configured icon and a
 * schema built with select_source inspire_from_anchor. When the feature is disabled, selectAnchor
 * removes one matching anchor and reports NOT_FOUND. createPanelView builds a row titled with the
 * anchor keyword.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.multi.ui.AnchorPanelExtraInfo
import com.ss.android.ugc.aweme.services.IExternalService

class GreenScreenAnchorHandler : AnchorBaseDelegate() {
    override fun createConfig() = AnchorMobConfig(
        onImpr = {
            onGreenScreenAnchorImprInternal(
                JsonParams().apply {
                    put("is_default", 0)
                }.build()
            )
        }
    )

    override fun onBindImage(image: SmartImageView) {
        // The event fields are set inside the block handed to loadAnchorImage, not before the load
        // call.
        loadAnchorImage(image) {
            GreenScreenEventsUtils.setEnterMethod("anchor")
            GreenScreenEventsUtils.setKeyword(selectedAnchor?.keyword)
            GreenScreenEventsUtils.setAnchorType(selectedAnchor?.type)
            GreenScreenEventsUtils.setAnchorId(selectedAnchor?.id)
            GreenScreenEventsUtils.setIsDefault(0)
        }
    }

    override fun onPanelClick(view: View, paramsBuilder: ParamsBuilder) {
        // anchorContext is force-unwrapped, so a click before the context is set throws.
        openAnchorPanel(
            view.context,
            selectedAnchor,
            anchorContext!!.pageParams,
            AnchorPanelExtraInfo(GreenScreenConfigHolder.config.value.anchors.anchorOnPanel, null, null, false),
            panelLazy.value
        )
    }

    /**
     * Built and cached on first access, so the schema reflects selectedAnchor at that moment only.
     */
    val panelLazy = lazy {
        selectedAnchor.buildSchema {
            appendQueryParameter("effect_id", selectedAnchor?.effectId)
            appendQueryParameter("select_source", "inspire_from_anchor")
            appendQueryParameter("keyword_id", selectedAnchor?.keywordId)
        }
    }

    override fun type() = AnchorType.GREEN_SCREEN_ANCHOR_TYPE.TYPE

    override fun clone() = GreenScreenAnchorHandler()

    override fun selectAnchor(anchorList: MutableList<AnchorCommonStruct>): AnchorResult {
        val list = anchorList.filter { it.type == type() }
        // getOrNull yields null for an empty list instead of throwing, so the removal below is
        // skipped.
        val anchor = list.getOrNull(0)
        if (!ServiceManager.get()
                .getService(IExternalService::class.java).anchorService().enableGreenScreenAnchor()
        ) {
            // only the first green screen anchor is dropped
            anchor?.let {
                // remove drops the first element equal to this anchor, and any further anchors of
                // this type remain in the list.
                anchorList.remove(it)
            }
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
            // An absent keyword gives an empty title.
            title = selectedAnchor.keyword.orEmpty()
            setClickAction({ onAnchorItemClick(this) }, this)
            buttonIcon = selectedAnchor.getButtonIcon()
            buttonOnClickListener = {
                onAnchorButtonClick(this)
            }
            // The row is attached to parentView before being returned.
            parentView.addView(this)
            return this
        }
    }
}
