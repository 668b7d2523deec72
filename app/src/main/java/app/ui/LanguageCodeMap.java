/*
 * HashMap prefilled with three language-code pairs: id to in, he to iw, yi to ji.
 */
package app.ui;

import java.util.HashMap;

public final class LanguageCodeMap extends HashMap<String, String> {
    public LanguageCodeMap() {
        put("id", "in");
        put("he", "iw");
        put("yi", "ji");
    }
}
