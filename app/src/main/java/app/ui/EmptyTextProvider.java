/*
 * RequestLogKeys implementation that returns an empty string for both request key and value.
 */
package app.ui;

public final class EmptyTextProvider implements RequestLogKeys {
    @Override
    public final String getRequestKey() {
        return "";
    }

    @Override
    public final String getRequestValue() {
        return "";
    }
}
