/*
 * Source of guide triggers: lists the business names it serves and receives each trigger result.
 */
package app.ui;

import java.util.List;

public interface GuideTriggerSource {
    List<String> getBusinessNames();

    void onGuideResult(String str, TriggerResult2 triggerResult);
}
