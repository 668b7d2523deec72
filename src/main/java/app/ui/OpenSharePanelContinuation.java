/*
 * Continuation holding the suspended state of the view model's openSharePanel call. Besides label
 * and result, it keeps a saved state object and a FragmentManager across the suspension. On
 * resume, invokeSuspend stores the value and re-enters openSharePanel with itself, passing null
 * for the two leading arguments, all inside a trace section.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel", f = "MixStudioResultsPageViewModel.kt", l = 326, m = "openSharePanel")
public final class OpenSharePanelContinuation extends _03Yr {
    public int label;
    public Object result;
    public Object state;
    public FragmentManager manager;
    public final MixStudioResultsPageViewModel viewModel;

    public OpenSharePanelContinuation(MixStudioResultsPageViewModel mixStudioResultsPageViewModel, _03KS<? super OpenSharePanelContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = mixStudioResultsPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MixStudioResultsPageViewModel@c4bf.openSharePanel$1");
        // The resumed value is stored before the call so that openSharePanel can read it from
        // result.
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        Object openSharePanel = this.viewModel.openSharePanel(null, null, this);
        TraceSection.end("MixStudioResultsPageViewModel@c4bf.openSharePanel$1");
        return openSharePanel;
    }
}
