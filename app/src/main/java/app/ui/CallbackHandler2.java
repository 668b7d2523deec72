/*
 * Declares a back-navigation check and dispatch of a numbered callback with a Parcelable argument.
 */
package app.ui;

import android.os.Parcelable;

public interface CallbackHandler2 {
    boolean canGoBack();
    boolean handleCallback(int callbackId, Parcelable param, boolean b);
}
