/*
 * Pairs a hot-swap protocol state with a Compose view and drives the state's load phase: loading,
 * loaded, or full-fetch error with a retry action.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A holder for paywall Compose UI components.
 */
public final class PaywallComposeHolder implements PaidContentMarker {

    public final HotSwapProtocol state;
    public final ComposeView composeView;

    public PaywallComposeHolder(HotSwapProtocol state, ComposeView composeView) {
        this.state = state;
        this.composeView = composeView;
    }

    public VideoHotSwapType getOverlayState() {
        return this.state.getOverlayState();
    }

    /**
     * Sets the load state to the full-fetch error first, then stores onRetry as the state's
     * errorAction.
     */
    public void setErrorAction(Function0<Unit> onRetry) {
        ((MutableStateHolder) this.state.loadState).setValue(LoadState.ERROR_FULL_FETCH);
        this.state.errorAction = onRetry;
    }

    public void showLoading() {
        ((MutableStateHolder) this.state.loadState).setValue(LoadState.LOADING);
    }

    public void showLoaded() {
        ((MutableStateHolder) this.state.loadState).setValue(LoadState.LOADED);
    }
}
