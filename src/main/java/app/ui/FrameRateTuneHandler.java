/*
 * Divides the presenter's baseValue by the requested level and stores it as currentValue: base 60
 * at level 3 gives 20, level 7 gives 8, and level 0 or below restores 60.
 */
package app.ui;

public final class FrameRateTuneHandler implements DowngradeBizHandler {
    public final PublicScreenPresenter tuner;

    public FrameRateTuneHandler(PublicScreenPresenter publicScreenPresenter) {
        this.tuner = publicScreenPresenter;
    }

    @Override
    public final void handle(SceneRequest sceneRequest) {
        int intValue = sceneRequest.level.intValue();
        PublicScreenPresenter publicScreenPresenter = this.tuner;
        int i = publicScreenPresenter.baseValue;
        if (intValue > 0) {
            i /= intValue;
        }
        if (publicScreenPresenter.currentValue != i) {
            publicScreenPresenter.currentValue = i;
        }
    }
}
