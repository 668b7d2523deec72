/*
 * CoreJsCallback that passes each success string straight to the collector given at construction.
 */
package app.ui;

public final class ForwardingStringCallback implements CoreJsCallback {
    /**
     * Declared as ValueErrorCollector<String> but always filled from a StringValueCollector.
     */
    public final ValueErrorCollector<String> consumer;

    public ForwardingStringCallback(StringValueCollector valueCollector) {
        this.consumer = valueCollector;
    }

    @Override
    public final void onSuccess(String str) {
        this.consumer.acceptValue(str);
    }

    @Override
    public final void onError(String str) {
    }
}
