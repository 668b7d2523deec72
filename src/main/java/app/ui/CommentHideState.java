/*
 * Mutable state built around a HostActivity: a handler, hidden and loaded flags, current and
 * previous text, page params, and a refresh task bound to this instance.
 */
package app.ui;

import Y.ARunnableS109S0100000_24;

import android.os.Handler;

public final class CommentHideState {
    public final ARunnableS109S0100000_24 refreshTask;
    public final HostActivity config;
    public Handler handler;
    public boolean isHidden;
    public boolean loaded;
    public String text;
    public String lastText;
    public CommentPageParams params;

    public CommentHideState(HostActivity config) {
        this.config = config;
        // text starts as an empty string, while lastText, handler and params stay null until they
        // are assigned.
        this.text = "";
        this.refreshTask = new ARunnableS109S0100000_24(this, 0);
    }
}
