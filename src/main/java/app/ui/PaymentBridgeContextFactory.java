/*
 * Builds an ErrorActionContext from a fragment and its context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class PaymentBridgeContextFactory {
    public static ErrorActionContext createBridgeContext(Fragment fragment) {
        Context context = fragment.getContext();
        // A fragment not attached to a host has no context, so callers get null and must check.
        if (context == null) {
            return null;
        }
        return new ErrorActionContext(context, fragment);
    }
}
