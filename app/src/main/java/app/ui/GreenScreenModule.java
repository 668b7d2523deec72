/*
 * Shared module instance passed to ToolsLog, constructed with the GreenScreen name.
 */
package app.ui;

public final class GreenScreenModule extends LogTag12 {
    public static final GreenScreenModule INSTANCE = new GreenScreenModule();

    public GreenScreenModule() {
        super("GreenScreen", null);
    }
}
