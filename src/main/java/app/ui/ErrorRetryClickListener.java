/*
 * On click, asks the error assem's list view model to retry loading as a refresh.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateErrorAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ext_power_list.AssemListViewModel;

import X._18oo;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final IntelligentBoardTemplateErrorAssem assem;

    public ErrorRetryClickListener(IntelligentBoardTemplateErrorAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {
        // The view model comes from the assem's lazy holder, so the first click may be what
        // creates it.
        AssemVMLazy viewModelLazy = assem.viewModelLazy;
        _18oo<Object>[] properties = IntelligentBoardTemplateErrorAssem.delegatedProperties;
        ((AssemListViewModel) viewModelLazy.getValue()).manualListRetry(LoadType.Refresh);
    }
}
