package app.ui;

import android.util.Log;

/**
 * Writes a line of the shop's payment flow to the log.
 */
public final class PaymentLogger2 {
    public static void log(String message) {
        Log.i("PaymentLogger", String.valueOf(message));
    }
}
