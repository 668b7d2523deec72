/*
 * Holds the outcome of an IAP product query: a success flag, products keyed by string, and an
 * error, all set once in the constructor.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.Map;

public final class IapProductFetchResult {

    public final boolean success;

    public final Map<String, IapProductDetail> products;

    public final IapError error;

    public IapProductFetchResult(boolean z, Map<String, IapProductDetail> map, IapError iapError) {
        this.success = z;
        this.products = map;
        this.error = iapError;
    }
}
