/*
 * Adds one trigger entry to a group config, keyed by triggerId.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachModel;

import java.util.ArrayList;
import java.util.List;

public final class OutreachRecordAdder {

    public static final void addRecord(OutreachModel outreachModel, OutreachConfigData groupConfig,
                          String key, OutreachType outreachType, String triggerId, String ruleKey) {
        // mustShow and forbidCount are copied from the outreach model into the trigger data.
        OutreachTriggerData triggerData = new OutreachTriggerData(key, outreachType, triggerId,
                outreachModel.mustShow, outreachModel.forbidCount);
        // The trigger is bound to its rule before being stored, so rule lookups can reach it.
        DispersionManager.bindRules(ruleKey, triggerData);
        // Creates the list the first time a triggerId is seen; repeated calls for the same id
        // append to that one list, duplicates included.
        if (groupConfig.triggerDataMap.get(triggerId) == null) {
            groupConfig.triggerDataMap.put(triggerId, new ArrayList<OutreachTriggerData>());
        }
        List<OutreachTriggerData> triggerDataList = groupConfig.triggerDataMap.get(triggerId);
        if (triggerDataList != null) {
            triggerDataList.add(triggerData);
        }
    }
}
