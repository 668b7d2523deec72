/*
 * Card model with a single title read from the json, empty when absent.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;

public final class PriceNoticeModel extends SearchResultBase {

    public String title = "";

    public PriceNoticeModel(k json) {
        // Input other than an n, including null, leaves the title as an empty string.
        if (json instanceof n) {
            String string = JsonHelper.getString((n) json, "title");
            if (string == null) {
                string = "";
            }
            this.title = string;
        }
    }
}
