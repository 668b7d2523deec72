/*
 * Supplies an Android Context to whoever needs one.
 */
package app.ui;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
