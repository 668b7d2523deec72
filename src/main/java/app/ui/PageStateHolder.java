/*
 * Mutable holder of page state, shared by reference and with every field starting null. It holds
 * LiveData-backed enabled, visibility, animating and confirm flags, a pending animation that pairs
 * a flag with a completion callback, lifecycle callbacks and an event bus.
 */
package app.ui;

import com.bytedance.als.g0;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageStateHolder {
    public LiveDataSourceAdapter<Boolean> enabledFlag;
    public LiveDataSourceAdapter<Boolean> visibilityFlag;
    public LiveDataSourceAdapter<Boolean> animatingFlag;
    /**
     * FadeAnimationListener2 runs the second element of such a pair when a fade ends.
     */
    public LiveDataSourceAdapter<Pair<Boolean, Function0<Unit>>> pendingAnimation;
    public Function0<Unit> onShowCallback;
    public Function0<Unit> onHideCallback;
    public Function0<Unit> onConfirmCallback;
    public Function0<Unit> onSkipCallback;
    public Function0<Unit> onDismissCallback;
    public Function0<Unit> onCancelCallback;
    public Function0<Unit> onRetryCallback;
    public LiveDataSourceAdapter<Boolean> confirmFlag;
    public g0 eventBus;
}
