/*
 * Contract for a recording panel with show, hide and dismiss, plus a settable factory, state
 * listener and visibility predicate over SwipeDirection2, each readable through a matching getter.
 * Its state is published as a PageState12 stream and as a pair of DualRollState and
 * TransitionType3; Companion is the shared DefaultPanelState.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface RecordingPanelController extends ComponentMarker {
    DefaultPanelState Companion = DefaultPanelState.INSTANCE;

    Function0<AbRollGallerySelect> getContentProvider();

    Function1<Function1<? super Boolean, Unit>, Unit> getStateListener();

    Function1<SwipeDirection2, Boolean> getVisibilityPredicate();

    void dismiss();

    void hide();

    void setOnStateChanged(Function1<? super Function1<? super Boolean, Unit>, Unit> listener);

    void setPanelFactory(Function0<? extends AbRollGallerySelect> factory);

    void setVisibilityFilter(Function1<? super SwipeDirection2, Boolean> filter);

    void show();

    LiveDataSourceAdapter<PageState12> getStateFlow();

    ValueState<Pair<DualRollState, TransitionType3>> getPanelStateFlow();
}
