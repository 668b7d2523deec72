/*
 * Contract for reporting a named event with its params, with a variant that also carries a source
 * btm string.
 */
package app.ui;

import com.bytedance.android.bcm.api.model.BcmParams;

public interface BcmReporter {
    void reportEvent(String eventName, BcmParams params);

    void reportEventWithSource(String eventName, String sourceBtm, BcmParams params);
}
