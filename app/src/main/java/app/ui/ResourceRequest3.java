/*
 * Immutable pair of a request key and an untyped params object; RequestCallbackInvoker puts the
 * key in its failure log.
 */
package app.ui;

public final class ResourceRequest3 {
    public final String key;
    public final Object params;

    public ResourceRequest3(String key, Object params) {
        this.key = key;
        this.params = params;
    }
}
