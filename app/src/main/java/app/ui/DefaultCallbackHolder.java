package app.ui;

// Singleton holder without a callback.
public final class DefaultCallbackHolder extends BaseCallbackHolder {

    /**
     * The class has no state, so every caller can share this one instance.
     */
    public static final DefaultCallbackHolder INSTANCE = new DefaultCallbackHolder();

}
