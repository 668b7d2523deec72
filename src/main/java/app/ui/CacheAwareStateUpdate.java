/*
 * One-argument state reducer: invoke casts its input to AiCreateConfigurationState and returns a
 * copy holding the chosen image and video models, a state value, an extra value, two option lists,
 * an aspect ratio and a duration. The models, aspect ratio and duration fall back to the
 * presenter's current state when the captured value is null or does not suit the panel mode. The
 * presenter is queried when invoke runs, not at construction, so the fallbacks see its state as of
 * that call.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CacheAwareStateUpdate extends LambdaBase implements Function1 {

    public final AigcCreatePanelPresenter presenter;
    public final AigcModelItem selectedModel;
    public final String aspectRatio;
    public final Integer duration;
    public final int stateValue;
    public final Integer extraValue;
    public final List<String> stringOptions;
    public final List<Integer> integerOptions;

    public CacheAwareStateUpdate(AigcCreatePanelPresenter presenter, AigcModelItem aigcModelItem, String str, Integer num, int i, Integer num2, List<String> list, List<Integer> list2) {
        super(1);
        this.presenter = presenter;
        this.selectedModel = aigcModelItem;
        this.aspectRatio = str;
        this.duration = num;
        this.stateValue = i;
        this.extraValue = num2;
        this.stringOptions = list;
        this.integerOptions = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        AiCreateConfigurationState aiCreateConfigurationState = (AiCreateConfigurationState) obj;
        // The selected model replaces the image model only for a non-video model in text-to-image mode
        AigcModelItem aigcModelItem;
        // Example: in text-to-image mode a selected video model fails the isVideo test, so the
        // image model stays the presenter's imageModel. The video block below also keeps the
        // presenter's videoModel, so that selection is dropped from both.
        if (this.presenter.getState().panelUiType == CreationType.TEXT_TO_IMAGE_CREATION) {
            aigcModelItem = this.selectedModel;
            if (aigcModelItem == null || aigcModelItem.isVideo) {
                aigcModelItem = this.presenter.getState().imageModel;
            }
        } else {
            aigcModelItem = this.presenter.getState().imageModel;
        }
        // ...and the video model only for a video model in text-to-video mode
        AigcModelItem aigcModelItem2;
        if (this.presenter.getState().panelUiType == CreationType.TEXT_TO_VIDEO_CREATION) {
            aigcModelItem2 = this.selectedModel;
            if (aigcModelItem2 == null || !aigcModelItem2.isVideo) {
                aigcModelItem2 = this.presenter.getState().videoModel;
            }
        } else {
            aigcModelItem2 = this.presenter.getState().videoModel;
        }
        // A null aspectRatio or duration keeps the presenter's value; any non-null value overrides
        // it.
        String str = this.aspectRatio;
        if (str == null) {
            str = this.presenter.getState().aspectRatio;
        }
        Integer num = this.duration;
        if (num == null) {
            num = this.presenter.getState().duration;
        }
        // Arguments are positional across many fields, so a misplaced value of the same type still
        // compiles but writes a different field.
        return AiCreateConfigurationState.copy$default(aiCreateConfigurationState, null, false, false, false, false, null, aigcModelItem, aigcModelItem2, null, null, null, null, null, null, null, this.stateValue, null, null, null, null, null, false, this.extraValue, null, null, null, null, null, null, null, null, null, false, this.stringOptions, this.integerOptions, str, num, null, -1537, 71303038);
    }
}
