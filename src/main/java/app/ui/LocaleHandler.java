/*
 * Locale abstraction, generic in the platform locale type Tl, for reading and editing Unicode
 * keywords and producing language tags; every operation can fail with JsRangeException.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public interface LocaleHandler<Tl> {
    LocaleHandler<Tl> copy() throws JsRangeException;

    HashMap<String, String> getKeywords() throws JsRangeException;

    Tl getLocale() throws JsRangeException;

    void setUnicodeKeyword(String str, ArrayList<String> arrayList) throws JsRangeException;

    String toLanguageTag() throws JsRangeException;

    String toLanguageTagNoExtensions() throws JsRangeException;

    Tl toLocaleNoExtensions() throws JsRangeException;
}
