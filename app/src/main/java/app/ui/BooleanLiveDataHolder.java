package app.ui;

/**
 * Adds nothing to WritableValueHolder and only fixes the value type to Boolean.
 */
public final class BooleanLiveDataHolder extends WritableValueHolder<Boolean> {}
