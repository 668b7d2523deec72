/*
 * Serializable contract for reward pre-requests: send a request for a config with an integer
 * result callback, read a cached id by key, or clear a key's entry.
 */
package app.ui;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PreRequestManager extends Serializable {
    boolean clearWithCacheConfig(GmtRewardPreRequestCacheKey gmtRewardPreRequestCacheKey);

    String requestIdWithCacheConfig(GmtRewardPreRequestCacheKey gmtRewardPreRequestCacheKey);

    void requestWithConfig(GmtRewardAdPreRequestConfig gmtRewardAdPreRequestConfig, Function1<? super Integer, Unit> callback);
}
