/*
 * Compose content body for PlayToolPanelView. It collects the view's state-holder flow as state,
 * keeps one remembered PlayToolEventListener per view instance, and renders AccountPagedList with
 * that state and listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 extends BaseLambda implements Function2<UiComposer, Integer, Unit> {
    public final /* synthetic */ PlayToolPanelView composeView;

    public ComposeContentLambda2(PlayToolPanelView playToolPanelView) {
        super(2);
        this.composeView = playToolPanelView;
    }

    @Override
    public final Unit invoke(UiComposer composer, Integer num) {
        UiComposer composer2 = composer;
        // When the low two bits of the changed flags equal 2 and the composer reports it is
        // skipping, the whole group is skipped and nothing is recomposed.
        if ((num.intValue() & 3) != 2 || !composer2.isSkipping()) {
            this.composeView.setViewCompositionStrategy(CompositionStrategies.DISPOSE_ON_DETACH);
            PlayToolListUiState uiState = (PlayToolListUiState) StateFlow6.collectAsState(this.composeView.stateHolder.state, composer2, 0).getValue();
            composer2.startGroup(5004770);
            boolean changed = composer2.hasChanged(this.composeView);
            PlayToolPanelView playToolPanelView = this.composeView;
            Object rememberedValue = composer2.getRememberedValue();
            // A new listener is created only when the view instance changed or nothing was
            // remembered yet, so plain recompositions reuse the same callback object.
            if (changed || rememberedValue == UiComposerCompanion.EMPTY) {
                rememberedValue = new PlayToolEventListener(playToolPanelView);
                composer2.setRememberedValue(rememberedValue);
            }
            composer2.endGroup();
            PlayToolUi.AccountPagedList(uiState, (Function2) rememberedValue, composer2, 0);
        } else {
            composer2.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
