/*
 * Singleton with a mutable static slot for the shared resource callback; the slot is null until
 * something assigns it.
 */
package app.ui;

public final class ResourceCallbackHolder {
    public static EcResourceCallback callback;

    public static final ResourceCallbackHolder INSTANCE = new ResourceCallbackHolder();
}
