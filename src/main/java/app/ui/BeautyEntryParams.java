/*
 * Mutable holder for entry texts, which default to empty strings, plus the context and the action
 * callback.
 */
package app.ui;

import android.content.Context;

public final class BeautyEntryParams {
    public Context context;
    public String title = "";
    public String subtitle = "";
    public String hint = "";
    public String description = "";
    public BeautyActionCallback listener;
}
