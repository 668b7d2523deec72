/*
 * Immutable holder for an optional string-to-string parameter map; FavoriteListFetcher takes it as
 * its request.
 */
package app.ui;

import java.util.Map;

public final class FavoriteParams {
    public final Map<String, String> params;

    public FavoriteParams() {
        this(null);
    }

    public FavoriteParams(Map<String, String> params) {
        super();
        this.params = params;
    }
}
