/*
 * Delegate for the editor pro captions anchor. Each instance launches a background init task when
 * it is created. selectAnchor rejects the anchor for restricted or non-full users, disabled
 * experiments, any missing schema or a server is_hide flag; otherwise it defers to the base
 * selection. A panel click is debounced, records whether the caption landing page was shown,
 * reports the click and opens the caption panel. The recorded state later feeds the impression
 * report.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.services.external.IAnchorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CaptionAnchorHandler : AnchorBaseDelegate() {
    /**
     * Millisecond timestamp of the last accepted panel click. Starting at zero lets the first
     * click through.
     */
    var lastClickTime = 0L
    /**
     * Null until the first accepted panel click. The impression passes true only when this is
     * exactly false.
     */
    var captionLandingShown: Boolean? = null
    var captionLandingShownCache: Boolean? = null
    val anchorServiceLazy = lazy(AnchorServiceSupplier())

    init {
        // Fire-and-forget launch on a new scope, repeated for every instance, clones included.
        CoroutineScope(AnchorDispatchers.background).launch(block = CaptionsKevaInitTask())
    }

    override fun onBind(paramsBuilder: ParamsBuilder) {
        super.onBind(paramsBuilder)
        // A companion flag shared by all instances, so setting it affects every handler.
        if (sCaptionShown) {
            return
        }
        runAction { showEditorProCaptionsNewEntranceIfFeatureDisable() }
    }

    override fun createConfig() = AnchorMobConfig(
        onBlueDotShow = {
            onBlueDotShow(cacheManager::onMobCaptionsShow)
        },
        onClick = {
            onClickInternal {
                onCaptionClickInternal {
                    // Reported only for awemeType 101 when the landing page has been shown.
                    if (aweme.awemeType == 101 && anchorService.isCaptionAnchorLandingPageShown()) {
                        anchorService.onMobV3Show(ENTER_FROM_LANDING, type(), aweme)
                    }
                }
            }
        },
        onImpr = {
            onImpr {
                onCaptionImpr(anchorService.isCaptionAnchorLandingPageShown(), captionLandingShown?.not() == true)
            }
        }
    )

    val anchorService: IAnchorService
        get() = anchorServiceLazy.value

    override fun onPanelClick(view: View, paramsBuilder: ParamsBuilder) {
        val clickTime = System.currentTimeMillis()
        // Example: clicks at 1000 and 1400 ms; the second is dropped (400 < 500) and does not move
        // lastClickTime, so a click at 1600 passes.
        if (clickTime - lastClickTime < 500) return

        lastClickTime = clickTime
        // Both fields take the same value from two separate service calls.
        captionLandingShown = anchorService.isCaptionAnchorLandingPageShown()
        captionLandingShownCache = anchorService.isCaptionAnchorLandingPageShown()

        reportPanelClick(paramsBuilder, updateFlag = true, delayBluePointSpecial = true)
        runAction { openCaptionPanel() }
    }

    override fun selectAnchor(anchorList: MutableList<AnchorCommonStruct>): AnchorResult {
        // The filtered list is used only for the checks; the base selection still gets the full
        // list.
        val list = anchorList.filter { it.type == type() }
        if (list.isEmpty()) return AnchorResult.NOT_FOUND

        val user = ServiceManager.get().getService(IPrivacyService::class.java)
        // If no privacy service is available, the user check is skipped.
        if (user != null && (user.isRestrictedUser() || !user.isFullUser())) {
            ToolsLog.error(tag = LogTag.EDITOR, message = "filter editor pro captions anchor by user type")
            return AnchorResult.NOT_FOUND
        }
        // All three of the editor pro flag, the caption function flag and a non-zero experiment
        // value must pass.
        if (!anchorService.isEditorProEnabled || !anchorService.isEditorProCaptionNewFuncEnabled || CaptionExperiment.getValue() == 0) {
            ToolsLog.error(tag = LogTag.EDITOR, message = "filter editor pro captions anchor by experiment")
            return AnchorResult.NOT_FOUND
        }

        // every anchor needs a schema, and the server may hide the first one via "is_hide"
        try {
            if (list.isNotEmpty()) {
                // A single anchor without a schema rejects the whole type.
                if (list.any { anchor -> anchor.schema.isNullOrEmpty() }) {
                    ToolsLog.error(tag = LogTag.EDITOR, message = "filter editor pro captions anchor by illegal schema")
                    return AnchorResult.NOT_FOUND
                }
            }

            // Only the first matching anchor's extra is inspected for is_hide.
            list.first().apply {
                if (extra.isNotEmpty()) {
                    // Both {"is_hide":1} and {"is_hide":"1"} become "1" and hide the anchor, while
                    // a missing key gives "". Malformed JSON throws, is swallowed below, and falls
                    // through to the base selection.
                    val isHide = JSONObject(extra).opt("is_hide")?.toString() ?: ""
                    if (isHide == "1") {
                        ToolsLog.error(tag = LogTag.EDITOR, message = "filter editor pro captions anchor by server field(is_hide)")
                        return AnchorResult.NOT_FOUND
                    }
                }
            }
        } catch (t: Throwable) {
        }

        // Receives the unfiltered anchorList.
        return super.selectAnchor(anchorList)
    }

    override fun type() = AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.TYPE

    override fun clone() = CaptionAnchorHandler()

    companion object {
        // when set, onBind skips the entrance action
        @JvmField
        var sCaptionShown = false
    }
}
