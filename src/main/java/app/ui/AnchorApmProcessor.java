/*
 * Turns the anchor records stored for one group and entry point into two events passed to
 * EventReporter36.logEvent. The first, anchor_monitor_data_processor, carries per-step states, the
 * filter reason and component lists. The second, anchor_data_processor, carries keyword, icon and
 * thumbnail checks over every record's common structs. Nothing is sent when isEnable is false or
 * no records exist, and the stored records are only read, never changed.
 */
package app.ui;

import com.ss.android.ugc.aweme.anchor.expriment.AnchorMonitorSettings;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnchorApmProcessor implements AnchorProcessor {

    /**
     * This is the same ListenerRegistry28 instance that AnchorMonitor hands to both processors and
     * stores records into.
     */
    public final ListenerRegistry28 recordStore;

    public AnchorApmProcessor(ListenerRegistry28 recordStore) {
        this.recordStore = recordStore;
    }

    @Override
    public final void process(String trace, String enterFrom, String groupId) throws JSONException {
        if (!isEnable()) {
            return;
        }
        // The key is groupId, a dash, then enterFrom; for example, groupId "42" and enterFrom
        // "homepage" give "42-homepage".
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(groupId).append('-').append(enterFrom));
        CopyOnWriteArrayList<AnchorRecord> records = this.recordStore.records.get(key);
        // A missing entry is treated like an empty list, so both cases end the call without
        // sending any event.
        if (records == null) {
            records = new CopyOnWriteArrayList<>();
        }
        if (records.isEmpty()) {
            return;
        }
        EventPayload eventPayload = new EventPayload();
        eventPayload.eventName = "anchor_monitor_data_processor";
        JSONObject counts = new JSONObject();
        JSONObject extras = new JSONObject();
        // The filter reason starts at NO_FILTER's value and stays there when no record has state
        // 2.
        int value = AnchorStep.NO_FILTER.getValue();
        // Each iterator over the CopyOnWriteArrayList walks a snapshot taken when it is created,
        // so changes made meanwhile never throw ConcurrentModificationException.
        Iterator<AnchorRecord> it = records.iterator();
        while (it.hasNext()) {
            AnchorRecord next = it.next();
            // Each step name maps to its record's state. JSONObject.put replaces earlier values,
            // so a repeated step keeps the state of its last record.
            counts.put(next.step.getStepName(), next.state);
        }
        AnchorRecord lastRecord = (AnchorRecord) ListUtils17.lastOrNull(records);
        extras.put(AnchorExtraKey.ANCHOR_REQUEST.getExtraName(), lastRecord != null ? lastRecord.traceId : null);
        Iterator<AnchorRecord> it2 = records.iterator();
        while (it2.hasNext()) {
            AnchorRecord next2 = it2.next();
            AnchorStep step = next2.step;
            // Only these three steps add component lists, each joined into one string. A later
            // record of the same step overwrites the earlier list, and a null componentKeys makes
            // put remove the mapping.
            if (step == AnchorStep.SERVER_DATA) {
                extras.put(AnchorExtraKey.ANCHOR_SERVER_LIST.getExtraName(), next2.componentKeys != null ? ListUtils17.joinToString(next2.componentKeys, null, null, null, null, 63) : null);
            } else if (step == AnchorStep.FCP_FILTER_INVALID) {
                extras.put(AnchorExtraKey.ANCHOR_FCP_FILTER_LIST.getExtraName(), next2.componentKeys != null ? ListUtils17.joinToString(next2.componentKeys, null, null, null, null, 63) : null);
            } else if (step == AnchorStep.ANCHOR_FILTER) {
                extras.put(AnchorExtraKey.ANCHOR_MAKER_LIST.getExtraName(), next2.componentKeys != null ? ListUtils17.joinToString(next2.componentKeys, null, null, null, null, 63) : null);
            }
            // The last record with state 2 wins. For example, SERVER_DATA=1, ANCHOR_FILTER=2,
            // FCP_FILTER_INVALID=2 report FCP_FILTER_INVALID's value.
            if (next2.state == 2) {
                value = next2.step.getValue();
            }
        }
        counts.put(AnchorCategory.ANCHOR_FILTER_REASON.getCategoryName(), value);
        eventPayload.counts = counts;
        // The raw trace is attached only when api() is true; the second event attaches the id that
        // getTraceId derives from it instead.
        if (TraceConfigWrapper.INSTANCE.api()) {
            extras.put(AwemeTraceLogWrapper.INSTANCE.getKey(), trace);
        }
        eventPayload.extras = extras;
        EventReporter36.logEvent(new EventPayloadWrapper(eventPayload));
        String traceId = TraceLogWrapper.INSTANCE.getTraceId(trace);
        EventPayload eventPayload2 = new EventPayload();
        eventPayload2.eventName = "anchor_data_processor";
        JSONObject counts2 = new JSONObject();
        JSONObject extras2 = new JSONObject();
        AnchorRecord lastRecord2 = (AnchorRecord) ListUtils17.lastOrNull(records);
        extras2.put(AnchorExtraKey.ANCHOR_REQUEST.getExtraName(), lastRecord2 != null ? lastRecord2.traceId : null);
        AnchorRecord lastRecord3 = (AnchorRecord) ListUtils17.lastOrNull(records);
        // component_key holds only the last record's keys, as a list rather than a joined string,
        // and is omitted when those keys are null.
        List<String> componentKeys = lastRecord3 != null ? lastRecord3.componentKeys : null;
        if (componentKeys != null) {
            extras2.put("component_key", componentKeys);
        }
        StringBuilder keywordInvalid = new StringBuilder();
        StringBuilder iconInvalid = new StringBuilder();
        StringBuilder thumbnailInvalid = new StringBuilder();
        StringBuilder invalidData = new StringBuilder();
        // Every record's commonStructs is flattened into one list, with a null list counted as
        // empty, so a struct held by two records is checked twice.
        ArrayList<AnchorCommonStruct> commonStructList = new ArrayList<>();
        Iterator<AnchorRecord> it3 = records.iterator();
        while (it3.hasNext()) {
            AnchorRecord next3 = it3.next();
            List commonStructs = next3.commonStructs;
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
            // A keyword fails when it is null or empty. An icon or thumbnail fails only when it is
            // present and toImageUrlModel(...).isEmpty() is true, so a null icon or thumbnail is
            // never reported.
            if (keyword == null || keyword.length() == 0) {
                // Entries are appended with no separator; for example, structs a and b without
                // keywords give "keyword : akeyword : b".
                keywordInvalid.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("keyword : ").append(componentKey)));
            }
            if (icon != null && UrlModelUtils.toImageUrlModel(icon).isEmpty()) {
                iconInvalid.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("icon : ").append(componentKey)));
            }
            if (thumbnail != null && UrlModelUtils.toImageUrlModel(thumbnail).isEmpty()) {
                thumbnailInvalid.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("thumbnail : ").append(componentKey)));
            }
        }
        extras2.put("anchor_invalid_data", invalidData.append(keywordInvalid).append(iconInvalid).append(thumbnailInvalid).toString());
        // Each status is 1 when no struct failed that check and 0 otherwise. For example, one
        // missing keyword and no icon failure give title 0 and icon 1.
        counts2.put(AnchorCategory.ANCHOR_EMPTY_TITLE.getCategoryName(), keywordInvalid.length() == 0 ? 1 : 0);
        counts2.put(AnchorCategory.ANCHOR_EMPTY_ICON.getCategoryName(), iconInvalid.length() == 0 ? 1 : 0);
        counts2.put(AnchorCategory.ANCHOR_EMPTY_THUMBNAIL.getCategoryName(), thumbnailInvalid.length() != 0 ? 0 : 1);
        eventPayload2.counts = counts2;
        if (TraceConfigWrapper.INSTANCE.api()) {
            extras2.put(AwemeTraceLogWrapper.INSTANCE.getKey(), traceId);
        }
        eventPayload2.extras = extras2;
        EventReporter36.logEvent(new EventPayloadWrapper(eventPayload2));
    }

    @Override
    public final boolean isEnable() {
        // Both the global anchor monitor switch and the enableApm flag of the settings value must
        // be true.
        if (AnchorMonitorSettings.isEnabled() && ((AnchorMonitorSettings.AnchorMonitorSettingsModel) AnchorMonitorSettings.settingsValue.getValue()).enableApm) {
            return true;
        }
        return false;
    }
}
