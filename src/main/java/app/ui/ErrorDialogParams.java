/*
 * Immutable bundle of the context, exchange result and message for an error dialog, set once in
 * the constructor.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.wallet.CustomErrorExtra;

public final class ErrorDialogParams {
    public final Context context;
    public final String message;
    public final ExchangeResult result;
    
    public ErrorDialogParams(Context context, CustomErrorExtra extra, ExchangeResult result, String message) {
        this.context = context;
        this.result = result;
        this.message = message;
    }
}
