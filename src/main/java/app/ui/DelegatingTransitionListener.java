/*
 * Forwards status updates and transitions to the wrapped inner view and remembers the latest
 * target status; onStateChanged does nothing.
 */
package app.ui;

public final class DelegatingTransitionListener implements TransitionListener2 {
    public final TransitionListener2 delegate;
    public MuralStatus currentState;
    
    public DelegatingTransitionListener(final MuralInnerView muralInnerView) {
        this.delegate = muralInnerView;
        this.currentState = new MuralStatus(1, 0);
    }
    
    @Override
    public final void onStatusUpdate(final MuralStatus muralStatus, final long time) {
        this.delegate.onStatusUpdate(muralStatus, time);
    }
    
    @Override
    public final void onStateChanged(final int state) {
    }
    
    @Override
    public final void onTransition(final MuralStatus currentState, final MuralStatus muralStatus) {
        // The field stores the target status, while the parameter with the same name holds the
        // previous one.
        this.currentState = muralStatus;
        this.delegate.onTransition(currentState, muralStatus);
    }
}
