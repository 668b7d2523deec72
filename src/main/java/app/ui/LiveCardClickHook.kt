/*
 * Render data keyed by a live card model, its content assem and the trigger view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem

class LiveCardClickHook(model: SearchMixLiveCardRenderData, assem: SearchMixLiveCardContentAssem, triggerView: View) : RenderData {

    override val itemState = RenderKey {
        (model)
        (assem)
        (triggerView)
    }

}
