/*
 * Unwraps the data field of a BaseResponse holding exchange threshold info, throwing PaymentError2
 * with code 10001 when data is null.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class ExchangeThresholdExtractor<T, R> implements ResultMapper4 {
    /**
     * Payment error code: Null data
     */
    public static final int ERROR_CODE_DATA_NULL = 10001;

    public static final ExchangeThresholdExtractor INSTANCE = new ExchangeThresholdExtractor<>();

    @Override
    public final Object apply(Object payload) {
        try {
            // A payload of another type fails the cast here, and the catch rethrows that
            // ClassCastException as is.
            Object exchangeThresholdInfo = ((BaseResponse) payload).data;
            if (exchangeThresholdInfo == null) {
                throw new PaymentError2(Integer.valueOf(ERROR_CODE_DATA_NULL), "exchange threshold info data is null");
            }
            return exchangeThresholdInfo;
        } catch (Throwable thrown) {
            // The catch sends every Throwable, the PaymentError2 included, through sneakyThrow, so
            // apply declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
