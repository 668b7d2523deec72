/*
 * Mutable holder for an exchange's status code, error, source result, params and success and
 * failure runnables; instance fields start at null or 0.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.ExchangeParams;

import java.util.LinkedHashMap;

public final class ExchangeState2 implements TransferTask {
    public static final int DEFAULT_CODE = 0;

    public int code;

    public Exception error;

    public Runnable failureCallback;

    public ExchangeResult config;

    public ExchangeParams params;

    public Runnable successCallback;

    public ExchangeState2(){
     new LinkedHashMap<>();
    }
}
