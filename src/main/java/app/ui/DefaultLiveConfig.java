/*
 * Implements ComponentHolder without overriding anything and shares one INSTANCE created at class
 * load.
 */
package app.ui;

public final class DefaultLiveConfig implements ComponentHolder {
    public static final DefaultLiveConfig INSTANCE = new DefaultLiveConfig();
}
