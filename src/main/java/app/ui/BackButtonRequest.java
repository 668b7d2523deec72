/*
 * Holds the immutable inputs for showing a back button: config, target schema, title, button text
 * and extra values.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.BackButtonConfig;

import java.util.Map;

public final class BackButtonRequest {
    public final boolean dismissible;
    public final String schema;
    public final String title;
    public final BackButtonConfig config;
    public final String buttonText;
    public final Map<String, String> extras;

    /**
     * This constructor always throws a NullPointerException, so instances come only from the
     * five-argument constructor.
     */
    public BackButtonRequest() {
        throw null;
    }

    public BackButtonRequest(BackButtonConfig backButtonConfig, String str, String str2, String str3, Map map) {
        this.config = backButtonConfig;
        // dismissible is false for every instance built here.
        this.dismissible = false;
        this.schema = str;
        this.title = str2;
        this.buttonText = str3;
        this.extras = map;
    }
}
