/*
 * A span that carries a key string and a value string. Because it is a NoCopySpan, Android leaves
 * it out when spanned text is copied.
 */
package app.ui;

import android.text.NoCopySpan;

public final class NoCopyKeyValueSpan implements NoCopySpan {
    public final String key;
    public final String value;

    public NoCopyKeyValueSpan(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
