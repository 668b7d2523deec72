/*
 * Card model holding title and content text read from the json, each defaulting to an empty
 * string.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;

public final class NoticeCardModel extends SearchResultBase {

    public String title = "";

    public String content = "";

    public NoticeCardModel(k json) {
        String str;
        // Only an n input is read; any other input, including null, keeps both fields empty.
        if (json instanceof n) {
            n nVar = (n) json;
            String string = JsonHelper.getString(nVar, "title");
            // A missing value becomes an empty string, so the constructor never leaves title or
            // content null.
            if (string == null) {
                str = "";
            } else {
                str = string;
            }
            this.title = str;
            String string2 = JsonHelper.getString(nVar, "content");
            if (string2 == null) {
                str = "";
            } else {
                str = string2;
            }
            this.content = str;
            JsonHelper.getString(nVar, "button");
        }
    }
}
