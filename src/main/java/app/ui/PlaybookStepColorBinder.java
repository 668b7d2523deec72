package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorRuleGroupSetting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies group name and color from the playbook editor rule group settings to a step item.
 */
public final class PlaybookStepColorBinder {

    /**
     * Picks the step's color from the configured step colors, falling back to -1.
     */
    public static final void applyStepColor(StepColorTarget stepColorTarget, Map<String, Integer> groupMap) {
        String groupKey = stepColorTarget.getStepName();
        // The cast requires a LinkedHashMap; a missing key counts as 0.
        Integer n = (Integer) ((LinkedHashMap) groupMap).get(groupKey);
        int i = n != null ? n.intValue() : 0;
        String stepName = stepColorTarget.getStep().name;
        List<Integer> colorList = PlaybookEditorRuleGroupSetting.INSTANCE.getStepColors(stepName, i);
        // getColor() is read as a position in the step colors and is then replaced by the color
        // found there, or by -1 when none is found.
        Integer colorValue = (Integer) ListAccessUtils.getListItemSafe(stepColorTarget.getColor(), colorList);
        stepColorTarget.setColor(colorValue != null ? colorValue.intValue() : -1);
    }

    /**
     * Assigns the step its group name and its index within that group, counting group members in the map.
     */
    public static final void applyGroupName(StepColorTarget stepColorTarget, Map<String, Integer> groupMap) {
        String stepName = stepColorTarget.getStep().name;
        String groupName = PlaybookEditorRuleGroupSetting.INSTANCE.getGroupName(stepName);
        // Steps without a group leave both the map and the target unchanged.
        if (groupName == null) {
            return;
        }
        Integer existingNum = (Integer) ((LinkedHashMap) groupMap).get(groupName);
        int currentNum;
        if (existingNum != null) {
            currentNum = existingNum.intValue();
            // The map counts members per group, so indices follow call order: the first step gets
            // 0 and the third gets 2.
            groupMap.put(groupName, currentNum + 1);
        } else {
            groupMap.put(groupName, 1);
            currentNum = 0;
        }
        stepColorTarget.setGroupName(groupName);
        stepColorTarget.setGroupIndex(currentNum);
    }
}
