/*
 * Unwraps the data field of a BaseResponse for the default-location request, throwing
 * PaymentError2 with code 10000 when data is null.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class DefaultLocationExtractor<T, R> implements ResultMapper4 {
    /**
     * Payment error code: Null data
     */
    public static final int ERROR_CODE_DATA_NULL = 10000;

    public static final DefaultLocationExtractor INSTANCE = new DefaultLocationExtractor<>();

    @Override
    public final Object apply(Object payload) {
        try {
            // A payload that is not a BaseResponse throws ClassCastException here, and the catch
            // rethrows it unchanged.
            Object defaultLocationData = ((BaseResponse) payload).data;
            if (defaultLocationData == null) {
                throw new PaymentError2(Integer.valueOf(ERROR_CODE_DATA_NULL), "default location data is null");
            }
            return defaultLocationData;
        } catch (Throwable thrown) {
            // Every Throwable, including the PaymentError2 from the null check, passes through
            // sneakyThrow, so apply needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
