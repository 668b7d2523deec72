/*
 * Continuation that keeps the suspended state of the view model's favoriteCurrentSticker call
 * between its suspension points. Besides label and result, it holds a timestamp and a state object
 * as saved locals. On resume, invokeSuspend records the value, flags label as resumed and
 * re-enters favoriteCurrentSticker with itself, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel", f = "MixStudioResultsPageViewModel.kt", l = {228, 232}, m = "favoriteCurrentSticker")
public final class FavoriteStickerContinuation extends _03Yr {
    public int label;
    public long timestamp;
    public Object state;
    public Object result;
    public final MixStudioResultsPageViewModel viewModel;

    public FavoriteStickerContinuation(MixStudioResultsPageViewModel mixStudioResultsPageViewModel, _03KS<? super FavoriteStickerContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = mixStudioResultsPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MixStudioResultsPageViewModel@c4bf.favoriteCurrentSticker$1");
        this.result = obj;
        // The top bit tells the callee that this continuation is being resumed rather than newly
        // started.
        this.label |= Integer.MIN_VALUE;
        Object favoriteCurrentSticker = this.viewModel.favoriteCurrentSticker(null, this);
        TraceSection.end("MixStudioResultsPageViewModel@c4bf.favoriteCurrentSticker$1");
        return favoriteCurrentSticker;
    }
}
