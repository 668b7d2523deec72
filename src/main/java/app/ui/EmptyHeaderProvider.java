/*
 * RequestParamsProvider that supplies no parameters and returns null instead of a map.
 */
package app.ui;

import java.util.Map;

public final class EmptyHeaderProvider implements RequestParamsProvider {
    @Override
    public final Map<String, String> getParams() {
        return null;
    }
}
