/*
 * Static helpers for card result blocks: joining a main block's summary with the summaries of
 * blocks it points to, building sheet parameters with event fields filled in, and testing whether
 * no block has type 4.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PovBlockSummaries {
    public static final PovBlockSummaries INSTANCE = new PovBlockSummaries();

    public static String joinPointedSummaries(List<? extends ResultItem> fusionBlockList, ResultItem mainItem) {
        // With the feature flag off, no summary comes back at all, not even the main one.
        if (!FeatureFlagB6.isEnabled()) {
            return null;
        }
        List<Double> pointToOtherTextBlockIdList = mainItem.getPointToOtherTextBlockIdList();
        if (pointToOtherTextBlockIdList != null) {
            List<Double> list = pointToOtherTextBlockIdList;
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
            for (Double d : list) {
                // Ids arrive as doubles and are truncated to ints, so 3.0 gives 3 and 2.9 gives 2.
                arrayList.add(Integer.valueOf((int) d.doubleValue()));
            }
            List list2 = (List<? extends Integer>) arrayList;
            if (!list2.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(mainItem.getProcessedSummary());
                // Pointed blocks follow fusion list order, not id order, separated by blank lines.
                for (ResultItem resultItem : fusionBlockList) {
                    if (ListUtils17.contains(list2, resultItem.getBlockId())) {
                        if (sb.length() > 0) {
                            sb.append("\n\n");
                        }
                        sb.append(resultItem.getProcessedSummary());
                    }
                }
                return sb.toString();
            }
        }
        // A missing or empty id list falls back to the main summary alone.
        return mainItem.getProcessedSummary();
    }

    public static SheetParams buildSheetParams(String eventKey, Map<String, String> map, List refSources, List list, boolean openFeedback) {
        List refSourceList = SugItemRouter.buildRefList(refSources, list);
        LinkedHashMap linkedHashMap = null;
        if (map != null) {
            // The caller's map is copied before event fields are filled; a null map leaves the
            // sheet's parameter map null.
            linkedHashMap = new LinkedHashMap(map);
            SearchTrackEventHelper.fillParams(eventKey, linkedHashMap, openFeedback);
        }
        return new SheetParams(refSourceList, linkedHashMap, null, ValueHolder6.getIntValue(), false, 20);
    }

    public static boolean hasNoType4(List<? extends ResultItem> list) {
        for (ResultItem resultItem : list) {
            Integer type = resultItem.getType();
            if (type != null && type.intValue() == 4) {
                return false;
            }
        }
        return true;
    }
}
