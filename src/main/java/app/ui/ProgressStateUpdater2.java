/*
 * A one-argument function that takes an ImagesProgressState and returns a copy whose progress pair
 * is replaced by the captured index and fraction. All other fields are passed through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProgressStateUpdater2 extends LambdaBase implements Function1 {
    public final float $progress;
    public final int $progressIndex;

    @Override
    public final Object invoke(Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        // Index comes first in the pair, then the fraction, e.g. (2, 0.5f).
        Pair pair = new Pair(Integer.valueOf(this.$progressIndex), Float.valueOf(this.$progress));
        // Arguments are positional and must keep copy's parameter order, since only the second one
        // changes.
        return imagesProgressState.copy(imagesProgressState.ui, pair, imagesProgressState.updateCount, imagesProgressState.pause, imagesProgressState.stopAutoPlay, imagesProgressState.liveModeChanged, imagesProgressState.resume, imagesProgressState.viewState, imagesProgressState.animViewState, imagesProgressState.bottomMargin);
    }

    public ProgressStateUpdater2(int progressIndex, float progress) {
        // 1 is the function's arity, matching invoke's single argument.
        super(1);
        this.$progressIndex = progressIndex;
        this.$progress = progress;
    }
}
