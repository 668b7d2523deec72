package app.ui

import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens the draft library page from the shoot page's edit tab.
 */
class DraftOpener(
    val appContext: Context,
) {
    /**
     * Opens the draft library.
     *
     * If the user is logged in, it sets the "add_draft" edit-tool type on the creative flow
     * data's [EditorProModel] (created if absent), builds a bundle (`enter_from` /
     * `enter_method`), opens the draft activity via [draftService], and finishes the SAA host
     * activity. If not logged in, it triggers the login flow for the host activity instead.
     */
    fun openDraftPage(
        draftService: IAVDraftService?,
        shortVideoContext: ShortVideoContext?,
    ) {
        val accountService = ServiceLocator30.getInstance().getAccountService()
        if (accountService.isLogin()) {
            val creativeFlowData: CreativeFlowData? = shortVideoContext?.creativeFlowData
            // With no context or flow data the tool type is not recorded, but the draft page still
            // opens.
            creativeFlowData?.let { cfd ->
                if (cfd.editorProModel == null) {
                    // Created only when absent, so an existing model keeps all its state and only
                    // openEditToolType is overwritten.
                    cfd.editorProModel = EditorProModel(
                        false, null, false, false, "", false, 0L,
                        null, null, false, ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                        false, false, false, 0, false, false, false, false, 0, false, false, null, false,
                        ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                        ArrayList(), false, -1, -1, "", false, false, null, null, ArrayList(), null,
                        ArrayList(), ArrayList(), ArrayList(), LinkedHashMap(), ArrayList(),
                        ArrayList(), ArrayList(), null, null, ArrayList(), ArrayList(),
                        ArrayList(), ArrayList(), null, ArrayList(),
                        ConcurrentHashMap<String, Effect>(), ArrayList(), false, false, "", -1L, false
                    )
                }
                cfd.editorProModel?.openEditToolType = "add_draft"
            }

            val bundle = Bundle()
            ViewUtils5.putBundleString("enter_from", "shoot_page_edit_tab", bundle)
            ViewUtils5.putBundleString("enter_method", "click_editor_tab_drafts", bundle)
            // A null draftService opens nothing; the finish step below still runs.
            draftService?.openDraftActivity(appContext, bundle)
            // findActivity can return null for a context that is not an activity; then the SAA
            // host is left open.
            val activity = ActivityUtils2.findActivity(appContext)
            if (activity != null) {
                (pluggableSpi(ICreativeSAAService::class.java) as? ICreativeSAAService)?.finishSAAActivitySafely(activity)
            }
        } else {
            // Without an activity the login flow cannot start, so the call returns without doing
            // anything.
            val activity = ActivityUtils2.findActivity(appContext) ?: return
            accountService.login(activity, null)
        }
    }
}
