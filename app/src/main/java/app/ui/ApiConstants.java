package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;

/**
 * Constants for the app API layer.
 */
public final class ApiConstants {

    /**
     * Base URL of the app API.
     */
    public static final String apiHost;

    static {
        // The value is copied once, at class load.
        apiHost = Api.API_HOST;
    }
}
