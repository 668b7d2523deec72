/*
 * Payment input contract exposing the activity, string extras and user id.
 */
package app.ui;

import android.app.Activity;

import java.util.Map;

public interface PaymentInput {
    Activity getActivity();

    Map<String, String> getExtras();

    String getUserId();
}
