/*
 * When it receives null, creates trace properties for the stored URL through TraceManager.
 * Non-null values are ignored.
 */
package app.ui;

public final class ResourceErrorCallback<T> implements ValueCallback5 {
    public final String url;

    public ResourceErrorCallback(String str) {
        this.url = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        if (obj == null) {
            TraceManager.createPropertiesWithFlags$default(TraceManager.sInstance, this.url, 0L, false, false, 14);
        }
    }
}
