/*
 * Drives the duet anchor. A click parses the anchor's JSON extra for title, third_id and
 * duet_count and reports the click. It then either routes to the creative-tool detail page when
 * the count exceeds a threshold, or offers duet shooting through a bottom sheet or directly.
 * Showing is reported on attach, and filtering depends on a settings flag.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.IDuetDownloadService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.multi.ui.AnchorPanelExtraInfo
import com.ss.android.ugc.tiktok.lite.R

class DuetAnchorMaker : AnchorMakerBase() {

    /**
     * Read from DuetThresholdProvider on first access and cached per instance; clone builds a new
     * instance, which reads it again.
     */
    val threshold: Int by lazy(DuetThresholdProvider())

    /**
     * Strict comparison: with a threshold of 100, a count of 100 is not over it and 101 is.
     */
    fun isOverThreshold(dueCount: Long): Boolean = dueCount > threshold

    override fun type() = AnchorBusinessType.CT_DUET_ANCHOR.TYPE

    override fun shouldUseCustomPanel() = false

    override fun createPanelConfig(): AnchorMobConfig = AnchorMobConfig(
        enterFromProvider = { enterFrom }
    )

    override fun onAnchorClick(view: View, p: ParamsBuilder, type: String) {
        // Without an attached anchor struct nothing happens, not even the click report.
        val struct = anchorStruct ?: return
        // The click is reported before third_id is checked, so it is counted even when the method
        // returns early below.
        pluggableSpi(IDuetDownloadService::class.java)?.reportAnchorClick(aweme, enterFrom, "anchor")
        // A null, malformed or non-object extra yields null rather than throwing, so each field
        // below falls back to empty or zero.
        val params = runCatching { JsonParser().parse(struct.extra ?: "").asJsonObject }.getOrNull()
        val duetTitle = params?.get("title")?.asString ?: ""
        val desc = struct.description ?: ""
        val thirdId = params?.get("third_id")?.asString ?: ""
        // A missing count becomes 0, which passes isOverThreshold only if the threshold is
        // negative.
        val dueCount = params?.get("duet_count")?.asLong ?: 0L
        // third_id keys both the detail page and duet shooting, so without it no click type does
        // anything further.
        if (thirdId.isEmpty()) return
        // Click types other than the three handled below do nothing.
        when (type) {
            "anchor" -> {
                // Over the threshold, the detail page replaces the sheet; the route carries
                // third_id as detailPageId, the source video's group id and the click time.
                if (isOverThreshold(dueCount)) {
                    prepareDetail()
                    val builder = SmartRouter.buildRoute(activity, "//creativetool/detail")
                    builder.also {
                        it.withParam("enterFrom", enterFrom)
                        it.withParam("fromGroupId", aweme?.groupId)
                        it.withParam("detailPageId", thirdId)
                        it.withParam("startTime", System.currentTimeMillis())
                        it.withParam("anchorType", AnchorBusinessType.CT_DUET_ANCHOR.TYPE)
                        it.open()
                    }
                    return
                }
                // If no host activity is found for the view, the click ends silently after having
                // been reported.
                val hostActivity = ActivityFinder.findHostActivity(view.context) ?: return
                val supportFragmentManager = hostActivity.supportFragmentManager ?: return
                val panelInfo = AnchorPanelExtraInfo(
                    struct.thumbnail?.urlList?.firstUrl().orEmpty(),
                    duetTitle,
                    desc,
                    false
                )
                val context = view.context
                // The same lambda is passed as both callbacks to bind, so either panel action
                // starts duet shooting.
                val onActionClick = { openDuetShoot(thirdId) }
                // Filled in once the sheet exists, so the close icon can dismiss it
                var sheetFragment: DialogFragment? = null
                val navBarConfig = SheetNavBarConfig()
                val navBarTitle = SheetNavBarTitle()
                navBarTitle.text = context.getString(R.string.ehv)
                navBarConfig.title = navBarTitle
                val closeAction = SheetNavBarIconAction()
                closeAction.applyDefaults()
                closeAction.iconRes = R.raw.icon_x_mark_small
                closeAction.tintEnabled = true
                // sheetFragment is read when the icon is tapped, not now, so it sees the fragment
                // assigned below.
                closeAction.setOnClickAction { sheetFragment?.dismiss() }
                navBarConfig.setEndActions(arrayOf<SheetNavBarAction>(closeAction))
                navBarConfig.dividerEnabled = true
                val panelView = AnchorActionPanelView(context)
                panelView.bind(struct, panelInfo, onActionClick, onActionClick)
                val sheetBuilder = SheetBuilder(false, 0)
                val sheet: TuxSheet = sheetBuilder.sheet
                sheet.navBarConfig = navBarConfig
                sheet.headerView = null
                sheet.contentView = panelView
                sheetBuilder.sheet.backgroundColor = ThemeColorUtils.resolveColor(R.attr.bw, context)
                sheetBuilder.setHeightMode(0)
                // The TuxSheet itself is the DialogFragment that gets shown.
                val fragment: DialogFragment = sheetBuilder.sheet
                sheetFragment = fragment
                fragment.show(supportFragmentManager, "AnchorActionPanelInterceptor")
            }

            "panel_button" -> openDuetShoot(thirdId)
            "panel_item" -> if (isOverThreshold(dueCount)) {
                // A panel item follows the anchor's threshold rule, but below the threshold it
                // starts duet shooting directly instead of showing the sheet.
                prepareDetail()
                val builder = SmartRouter.buildRoute(activity, "//creativetool/detail")
                builder.also {
                    it.withParam("enterFrom", enterFrom)
                    it.withParam("fromGroupId", aweme?.groupId)
                    it.withParam("detailPageId", thirdId)
                    it.withParam("startTime", System.currentTimeMillis())
                    it.withParam("anchorType", AnchorBusinessType.CT_DUET_ANCHOR.TYPE)
                    it.open()
                }
                return
            } else {
                openDuetShoot(thirdId)
            }
        }
    }

    /**
     * Starts duet shooting for a non-empty id through the duet download service, tagged as a duet
     * entered from an anchor; a null or empty id, or an absent service, does nothing.
     */
    fun openDuetShoot(thirdId: String?) {
        thirdId?.takeIf { it.isNotEmpty() }?.let {
            pluggableSpi(IDuetDownloadService::class.java)?.startDuetShoot(
                activity,
                it,
                mapOf(
                    "duet_shoot_way" to "duet",
                    "duet_entrance_type" to "anchor"
                ),
                enterFrom
            )
        }
    }

    override fun onAttach(p: ParamsBuilder) {
        // The base attach runs first, then the show is reported for the current video and entry
        // source.
        super.onAttach(p)
        pluggableSpi(IDuetDownloadService::class.java)?.reportAnchorShow(aweme, enterFrom, "anchor")
    }

    override fun filterAnchors(anchors: MutableList<AnchorCommonStruct>): AnchorResult {
        // The anchor is used only when the show_duet_v2_anchor setting reads exactly 1; any other
        // value drops it.
        val duetAnchorV2Show = SettingsManager.instance().getInt(
            31744,
            0,
            "show_duet_v2_anchor",
            true
        ) == 1
        return if (duetAnchorV2Show) {
            super.filterAnchors(anchors)
        } else {
            // Removes all duet anchors from the caller's list itself, not from a copy, before
            // reporting none found.
            anchors.removeAll { it.type == type() }
            AnchorResult.NOT_FOUND
        }
    }

    override fun clone() = DuetAnchorMaker()
}
