/*
 * Handles a display-button click in the bottom area. An unsaved item on an attached host goes
 * through the launched save-then-show-sheet routine, and any other item goes straight to
 * saveAndDisplay with changeFrame set to false.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateEditBottomAreaAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import kotlinx.coroutines.launch

private  inline fun  TemplateEditBottomAreaAssem.addDisplayButtonClickListener(item: TemplateItem, beforeChangeItem: TemplateItem, container: ViewGroup) {
    TraceLogger.begin("TemplateEditBottomAreaAssem@494a.addDisplayButtonClickListener\$1\$1")
    // An unsaved item is saved first and then shown in the multi-display sheet
    if (this@addDisplayButtonClickListener.hostViewModel().currentState().attached && !item.isSaved() ) {
        val ttr = this@addDisplayButtonClickListener.bottomAreaViewModel()
        // The button is marked enabled before the save starts, and the launched routine sets it
        // back to false only when the save succeeds.
        ttr.setState { copy(displayBtnEnable = true) }
        // The four-argument call resolves to the internal routine that takes the bottom-area view
        // model, and it runs on the fast main dispatcher.
        ttr.viewModelScope.launch(FastMainDispatchers.fastMainDispatcher) {
            showTemplateMultiDisplaySheet(ttr, item, beforeChangeItem, container)
        }
    } else {
        this@addDisplayButtonClickListener.bottomAreaViewModel().saveAndDisplay(item, beforeChangeItem, container,false)
    }
    TraceLogger.end("TemplateEditBottomAreaAssem@494a.addDisplayButtonClickListener\$1\$1")
}
