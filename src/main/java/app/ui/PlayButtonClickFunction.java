/*
 * One-argument Kotlin function reference that unboxes a Boolean and calls playButtonClick on its
 * VideoEditPresenter, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayButtonClickFunction extends FunctionReferenceBase implements Function1 {
    public PlayButtonClickFunction(VideoEditPresenter receiver) {
        super(1, receiver, VideoEditPresenter.class, "playButtonClick", "playButtonClick(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws during unboxing or casting.
        boolean play = (Boolean) obj;
        ((VideoEditPresenter) this.receiver).playButtonClick(play);
        return Unit.INSTANCE;
    }
}
