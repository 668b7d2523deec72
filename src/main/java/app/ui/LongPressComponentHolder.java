/*
 * Keeps a final reference to one LongPressComponent, set in the constructor and never reassigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.longpress.LongPressComponent;

/**
 * 持有一个 LongPressComponent。
 */
public final class LongPressComponentHolder {
    public final LongPressComponent component;

    public LongPressComponentHolder(LongPressComponent component) {
        this.component = component;
    }
}
