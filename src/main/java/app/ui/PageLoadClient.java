/*
 * Reports page-load results for a kit view to the configurator's callback. A load error reports
 * status -1, type 1 and the error text, and a render reports success for type 1. loadSucceeded
 * starts true and is never set back, so once an error occurs, later renders report nothing.
 */
package app.ui;

public final class PageLoadClient extends KitLinkedNode {
    public boolean loadSucceeded;
    public final WebViewConfigurator configurator;

    public PageLoadClient(WebViewConfigurator configurator) {
        this.loadSucceeded = true;
        this.configurator = configurator;
    }

    @Override
    public final void onLoadErrorDetail(KitView view, String message, String code) {
        this.loadSucceeded = false;
        String prefix = code;
        // A null code becomes an empty prefix, so the text reads "|timeout". Code "404" with
        // message "timeout" gives "404|timeout".
        if(code == null) {
            prefix = "";
        }

        // With no callback, the error is only recorded in loadSucceeded.
        if(this.configurator.callback != null) {
            WebResultCallback callback = this.configurator.callback;
            // reported as "code|message"
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append(prefix);
            builder.append('|');
            builder.append(message);
            callback.report(-1, 1, StringBuilderUtils.buildString(builder));
        }

    }

    @Override
    public final void onRender(KitView view) {
        if(this.loadSucceeded && this.configurator.callback != null) {
            this.configurator.callback.onSuccess(1);
        }

    }
}
