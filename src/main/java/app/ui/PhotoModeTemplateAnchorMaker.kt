/*
 * Template anchor for photo-mode posts. selectAnchor gates on a business service check and reports
 * filter outcomes before delegating to the base selection. The tracking overrides attach the
 * template type and id to every builder they receive. createPanelModel maps the panel's start,
 * show and click events to addParams, addAnchorParams and onCloseClick. The secondary view uses
 * the icon of the first action whose actionType is 1 for its button.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.api.IAnchorBusinessApi
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class PhotoModeTemplateAnchorMaker : AnchorBaseDelegate() {
    /**
     * Used as a prefix in logEvent lines, after the fixed marker.
     */
    val tag = "PhotoModeTemplateAnchorMaker"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Start-event params: the template type and id, which are null when no anchor is selected,
     * followed by the basic params from addBasicParams.
     */
    override fun addParams(paramsBuilder: ParamsBuilder) {
        paramsBuilder.putString(
            "tt_template_type",
            anchorStruct?.subType(),
        )
        paramsBuilder.putString(
            "tt_template_id",
            anchorStruct?.id,
        )
        addBasicParams(paramsBuilder)
    }

    /**
     * Show-event params carry the same two template keys but finish with addExtraParams instead of
     * the basic set.
     */
    override fun addAnchorParams(paramsBuilder: ParamsBuilder) {
        paramsBuilder.putString(
            "tt_template_type",
            anchorStruct?.subType(),
        )
        paramsBuilder.putString(
            "tt_template_id",
            anchorStruct?.id,
        )

        addExtraParams(paramsBuilder)
    }

    fun logEvent(log: String) {
        ToolsLog.info("MAL_AA $tag $log")
    }

    override fun onItemClick(itemView: View, builder: ParamsBuilder) {
        builder.putString(
            "tt_template_type",
            anchorStruct?.subType(),
        )
        builder.putString("tt_template_id", anchorStruct?.id)
        // putInt here takes the value first and the key second.
        builder.putInt(getAweme().awemeType, "aweme_type")
        logEvent("startAlbumActivity")
        // The dismiss action applies params to whatever builder it is handed, and applyParams also
        // runs right away with the click builder.
        addDismissAction {
            applyParams(it, true, true)
        }
        applyParams(builder, true, true)
    }

    override fun selectAnchor(items: MutableList<AnchorCommonStruct>): AnchorResult {
        val anchors = items.filter { it.type == type() }
        if (anchors.isEmpty()) {
            // An empty match is reported as filtered out with the reason "no anchors" before
            // NOT_FOUND is returned.
            AnchorFilterEventReporter.reportMultiAnchorFilter(
                getAweme(),
                AnchorType4.ANCHOR_PHOTO_MODE_TEMPLATE.typeName,
                "no anchors",
                false,
            )
            return AnchorResult.NOT_FOUND
        }
        // When the service refuses photo mode, NOT_FOUND is returned without any filter report.
        if (!ServiceManager.get().getService(IAnchorBusinessApi::class.java).canShowPhotoMode(getAweme())) {
            return AnchorResult.NOT_FOUND
        }
        // A success is reported only after both checks pass, and then the base selection runs.
        AnchorFilterEventReporter.reportMultiAnchorFilter(
            getAweme(),
            AnchorType4.ANCHOR_PHOTO_MODE_TEMPLATE.typeName,
            "",
            true,
        )
        return super.selectAnchor(items)
    }

    override fun createPanelModel(): AnchorMobConfig? {
        val mobConfig = AnchorMobConfig(
            startEvent = this::addParams,
            showEvent = this::addAnchorParams,
            clickEvent = this::onCloseClick,
        )
        return mobConfig
    }

    override fun createSecondaryView(
        parent: ViewGroup,
        dialog: Dialog,
        paramsBuilder: ParamsBuilder,
        position: Int,
    ): View? {
        val anchor = anchorStruct ?: return null
        val context = parent.context

        val view = AnchorViewInflater.inflate(context)
        anchor.thumbnail?.let {
            view.setIcon(it)
        }
        view.setTitle(getTitle())
        view.setSubTitle(anchor.description)
        ClickListenerHelper.setOnClickListener(view) {
            onItemViewClick(it, paramsBuilder)
        }
        // A null actions list, or no action with actionType 1, leaves actionIcon null, and that
        // null is still passed to setButtonIcon.
        val actionIcon = anchor.actions?.firstOrNull {
            it.actionType == 1
        }?.icon
        view.setButtonIcon(actionIcon)
        // The button forwards the whole anchor view rather than the clicked button, unlike
        // TemplateAnchorMaker.
        view.setButtonOnClickListener {
            onItemViewClick(view, paramsBuilder)
        }
        parent.addView(view)
        return view
    }

    override fun type(): Int {
        return AnchorType4.ANCHOR_PHOTO_MODE_TEMPLATE.type
    }

    override fun cloneItem(): AnchorItem {
        return PhotoModeTemplateAnchorMaker()
    }
}
