package app.ui;

/**
 * No-op IntValueListener — all methods return 0 / do nothing.
 */
public final class NoOpIntValueListener implements IntValueListener {

    /**
     * Always 0, whatever was passed to onValueChanged or onValueSet.
     */
    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void onValueChanged(int newValue, boolean fromUser) {
    }

    @Override
    public void onValueSet(int newValue) {
    }
}
