/*
 * Message layout subclass that sets a fixed log tag and, during construction, creates a callback
 * object bound to this view with the argument 157.
 */
package app.ui;

import Y.AfS166S0100000_13;

import android.content.Context;
import android.util.AttributeSet;

public final class PhoneAsCameraLoadingView extends MessageLayout {
    public final String logTag;
    public final AfS166S0100000_13 callback;

    public PhoneAsCameraLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.logTag = "PhoneAsCameraLoadingView";
        this.callback = new AfS166S0100000_13(this, 157);
    }
}
