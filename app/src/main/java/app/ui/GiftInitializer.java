/*
 * Contract for components that initialize themselves from an Android Context.
 */
package app.ui;

import android.content.Context;

public interface GiftInitializer {
    void init(Context context);
}
