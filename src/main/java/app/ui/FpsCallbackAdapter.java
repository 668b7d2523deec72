/*
 * Adapts a RenderStatListener to the monitor's FpsListener interface by forwarding each FPS
 * reading to onRate. With a null listener, calls do nothing.
 */
package app.ui;

public final class FpsCallbackAdapter implements FpsListener {
    public final RateListener listener;

    public FpsCallbackAdapter(RenderStatListener statListener) {
        this.listener = statListener;
    }

    @Override
    public final void onFps(double rate) {
        RateListener statListener = this.listener;
        if (statListener != null) {
            statListener.onRate(rate);
        }
    }
}
