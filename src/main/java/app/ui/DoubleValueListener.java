/*
 * Callback that copies each reported double into the owner's fluencyScore, so only the latest
 * value is kept.
 */
package app.ui;

public final class DoubleValueListener implements DoubleCallback {
    public DoubleValueListener(final PreviewFluencyReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onValue(double value) {
        this.owner.fluencyScore = value;
    }

    public final PreviewFluencyReporter owner;
}
