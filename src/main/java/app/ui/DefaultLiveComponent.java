/*
 * Implements the provider without overriding anything and shares one INSTANCE created at class
 * load.
 */
package app.ui;

public final class DefaultLiveComponent implements LiveComponentProvider {
    public static final DefaultLiveComponent INSTANCE = new DefaultLiveComponent();
}
