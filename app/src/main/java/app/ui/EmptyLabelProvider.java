/*
 * RequestLogKeys implementation whose key and value getters both return empty strings.
 */
package app.ui;

public final class EmptyLabelProvider implements RequestLogKeys {
    @Override
    public final String getRequestKey() {
        return "";
    }

    @Override
    public final String getRequestValue() {
        return "";
    }
}
