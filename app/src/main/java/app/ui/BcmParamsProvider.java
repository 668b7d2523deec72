/*
 * Declares the calls that build event maps from a BtmInfo, and keys from two strings plus
 * BcmParams.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;

import java.util.Map;

public interface BcmParamsProvider {
    Map<String, Object> buildEventMap(BtmInfo info);

    String buildKey(String from, String to, BcmParams params);

    Map<String, Object> getEventMap(String from);
}
