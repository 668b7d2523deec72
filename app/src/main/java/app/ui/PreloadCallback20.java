/*
 * Abstract preload listener: subclasses must implement onFinish, while onStart does nothing by
 * default.
 */
package app.ui;

public abstract class PreloadCallback20 {
    public void onStart(int callbackId, String callbackResult, String detail, String extra) {
    }

    public abstract void onFinish(int code, String name, String url, String source, String error);
}
