/*
 * Builds two AppLog events from the anchor records stored under groupId-enterFrom, passing each
 * parameter map to TraceParamsHelper.trackTrace and then to AppLog2.sendEvent.
 * anchor_monitor_data_processor carries entry point, group, request id, per-step states, component
 * lists and the avoid reason. anchor_data_processor carries keyword, icon and thumbnail checks
 * over all common structs. Nothing is sent when isEnable is false or no records exist. The first
 * map is also written to the processor log before sending.
 */
package app.ui;

import com.ss.android.ugc.aweme.anchor.expriment.AnchorMonitorSettings;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnchorAppLogProcessor implements AnchorProcessor {

    public final ListenerRegistry28 recordStore;

    public AnchorAppLogProcessor(ListenerRegistry28 recordStore) {
        this.recordStore = recordStore;
    }

    @Override
    public final void process(String trace, String enterFrom, String groupId) {
        if (!isEnable()) {
            return;
        }
        // This uses the same groupId, dash, enterFrom key as the APM processor; a missing entry
        // counts as empty, and an empty list sends nothing.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(groupId).append('-').append(enterFrom));
        CopyOnWriteArrayList<AnchorRecord> records = this.recordStore.records.get(key);
        if (records == null) {
            records = new CopyOnWriteArrayList<>();
        }
        if (records.isEmpty()) {
            return;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("group_id", groupId);
        AnchorRecord lastRecord = (AnchorRecord) ListUtils17.lastOrNull(records);
        paramsBuilder.putSanitized("request_id", lastRecord != null ? lastRecord.traceId : null);
        // The avoid reason stays at NO_FILTER's value unless some record has state 2.
        int value = AnchorStep.NO_FILTER.getValue();
        Iterator<AnchorRecord> it = records.iterator();
        while (it.hasNext()) {
            AnchorRecord next = it.next();
            // putInt takes the value first and the key second; here that is the record's state
            // under its step name.
            paramsBuilder.putInt(next.state, next.step.getStepName());
            // The last record with state 2 sets anchor_avoid_reason. For example, ANCHOR_FILTER=2
            // followed by SERVER_DATA=1 reports ANCHOR_FILTER's value.
            if (next.state == 2) {
                value = next.step.getValue();
            }
            AnchorStep step = next.step;
            // Only these three steps add a joined component list, each under its own fixed key.
            if (step == AnchorStep.SERVER_DATA) {
                List<String> componentKeys = next.componentKeys;
                paramsBuilder.putString("anchor_server_list", componentKeys != null ? ListUtils17.joinToString(componentKeys, null, null, null, null, 63) : null);
            } else if (step == AnchorStep.FCP_FILTER_INVALID) {
                List<String> componentKeys2 = next.componentKeys;
                paramsBuilder.putString("anchor_fcp_invalid_list", componentKeys2 != null ? ListUtils17.joinToString(componentKeys2, null, null, null, null, 63) : null);
            } else if (step == AnchorStep.ANCHOR_FILTER) {
                List<String> componentKeys3 = next.componentKeys;
                paramsBuilder.putString("anchor_maker_list", componentKeys3 != null ? ListUtils17.joinToString(componentKeys3, null, null, null, null, 63) : null);
            }
        }
        paramsBuilder.putInt(value, "anchor_avoid_reason");
        // Each entry becomes " key :<k> , value : <v>", and all entries are concatenated into one
        // log line; for example, group_id 42 gives " key :group_id , value : 42".
        StringBuilder sb = new StringBuilder();
        Map<String, String> map = paramsBuilder.params;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(" key :").append(entry.getKey()).append(" , value : ").append(entry.getValue())
            ));
        }
        AnchorProcessorLog.logger.log(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("AnchorData monitor data ").append(sb)
        ));
        // The first event's map is tracked with the raw trace, while the second one below uses the
        // id that getTraceId derives from it.
        TraceParamsHelper.trackTrace(trace, map);
        AppLog2.sendEvent("anchor_monitor_data_processor", map);
        ParamsBuilder paramsBuilder2 = new ParamsBuilder();
        paramsBuilder2.putSanitized("enter_from", enterFrom);
        paramsBuilder2.putSanitized("group_id", groupId);
        AnchorRecord lastRecord2 = (AnchorRecord) ListUtils17.lastOrNull(records);
        paramsBuilder2.putSanitized("request_id", lastRecord2 != null ? lastRecord2.traceId : null);
        AnchorRecord lastRecord3 = (AnchorRecord) ListUtils17.lastOrNull(records);
        // component_key takes the last record's key list as an object and is skipped when that
        // list is null.
        List<String> componentKeys4 = lastRecord3 != null ? lastRecord3.componentKeys : null;
        if (componentKeys4 != null) {
            paramsBuilder2.putObject(componentKeys4, "component_key");
        }
        StringBuilder keywordInvalid = new StringBuilder();
        StringBuilder iconInvalid = new StringBuilder();
        StringBuilder thumbnailInvalid = new StringBuilder();
        StringBuilder invalidData = new StringBuilder();
        String traceId = TraceLogWrapper.INSTANCE.getTraceId(trace);
        // All records' commonStructs are gathered into one list, with null counted as empty, so
        // every struct is checked per record that holds it.
        ArrayList<AnchorCommonStruct> commonStructList = new ArrayList<>();
        Iterator<AnchorRecord> it2 = records.iterator();
        while (it2.hasNext()) {
            AnchorRecord next2 = it2.next();
            List commonStructs = next2.commonStructs;
            if (commonStructs == null) {
                commonStructs = EmptyList2.INSTANCE;
            }
            ListUtils14.addAll(commonStructs, commonStructList);
        }
        for (AnchorCommonStruct anchorCommonStruct : commonStructList) {
            UrlModel icon = anchorCommonStruct.getIcon();
            String keyword = anchorCommonStruct.getKeyword();
            UrlModel thumbnail = anchorCommonStruct.getThumbnail();
            String componentKey = anchorCommonStruct.getComponentKey();
            // A keyword fails when null or empty. An icon or thumbnail fails only when it is
            // non-null and its converted image model is empty.
            if (keyword == null || keyword.length() == 0) {
                // Entries are appended without a separator, e.g. "keyword : akeyword : b" for two
                // structs a and b.
                keywordInvalid.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("keyword : ").append(componentKey)));
            }
            if (icon != null && UrlModelUtils.toImageUrlModel(icon).isEmpty()) {
                iconInvalid.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("icon : ").append(componentKey)));
            }
            if (thumbnail != null && UrlModelUtils.toImageUrlModel(thumbnail).isEmpty()) {
                thumbnailInvalid.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("thumbnail : ").append(componentKey)));
            }
        }
        StringBuilder append = invalidData.append(keywordInvalid).append(iconInvalid).append(thumbnailInvalid);
        // anchor_invalid_data lists keyword failures first, then icon, then thumbnail failures.
        paramsBuilder2.putString("anchor_invalid_data", append.toString());
        // i holds the thumbnail status: it is 1 unless some thumbnail failed, matching the
        // 1-when-clean rule of the keyword and icon statuses.
        int i = 1;
        paramsBuilder2.putInt(keywordInvalid.length() == 0 ? 1 : 0, "anchor_keyword_status");
        paramsBuilder2.putInt(iconInvalid.length() == 0 ? 1 : 0, "anchor_icon_status");
        if (thumbnailInvalid.length() != 0) {
            i = 0;
        }
        paramsBuilder2.putInt(i, "anchor_thumbnail_status");
        Map<String, String> map2 = paramsBuilder2.params;
        TraceParamsHelper.trackTrace(traceId, map2);
        AppLog2.sendEvent("anchor_data_processor", map2);
    }

    @Override
    public final boolean isEnable() {
        // Both the global anchor monitor switch and the enableAppLog flag of the settings value
        // must be true.
        if (AnchorMonitorSettings.isEnabled() && ((AnchorMonitorSettings.AnchorMonitorSettingsModel) AnchorMonitorSettings.settingsValue.getValue()).enableAppLog) {
            return true;
        }
        return false;
    }
}
