/*
 * True only when getIntValue, called with 1, returns exactly 1 for
 * fix_webview_render_process_gone; other values give false.
 */
package app.ui;

public final class FixWebviewRenderProcessGone {
    public static final boolean fixWebviewRenderProcessGone;

    static {
        fixWebviewRenderProcessGone =
                ExperimentManager.getInstance().getIntValue(31744, 1, "fix_webview_render_process_gone", true) == 1;
    }
}
