/*
 * Coroutine body that logs one "pns_privacy_control" event for each PrivacyControlItem in the list
 * it was created with. The keys object_id, scene, log_id, result and timestamp are put for every
 * item, while author_id, reason_code, reason and extra are added only when they are non-null. An
 * empty list logs nothing and still returns Unit.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class PrivacyControlReportTask extends _0mlP implements Function2 {
    public final List<PrivacyControlItem> $items;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrivacyServiceImpl@87d1.doPrivacyControlReport$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        for (PrivacyControlItem privacyControlItem : this.$items) {
            // A fresh map for each item keeps one item's optional keys out of the next item's
            // event, and LinkedHashMap keeps the keys in insertion order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("object_id", privacyControlItem.objectId);
            linkedHashMap.put("scene", privacyControlItem.scene);
            linkedHashMap.put("log_id", privacyControlItem.logId);
            // The result is logged as its getValue(), not as the object itself.
            linkedHashMap.put("result", privacyControlItem.result.getValue());
            linkedHashMap.put("timestamp", privacyControlItem.timestamp);
            String is = privacyControlItem.authorId;
            if (is != null) {
                linkedHashMap.put("author_id", is);
            }
            String is2 = privacyControlItem.reasonCode;
            if (is2 != null) {
                linkedHashMap.put("reason_code", is2);
            }
            String is3 = privacyControlItem.reason;
            if (is3 != null) {
                linkedHashMap.put("reason", is3);
            }
            JSONObject jSONObject = privacyControlItem.extra;
            if (jSONObject != null) {
                linkedHashMap.put("extra", ViewUtils5.gsonToMap(jSONObject));
            }
            EventLogHelper.logEvent("pns_privacy_control", linkedHashMap);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PrivacyServiceImpl@87d1.doPrivacyControlReport$1");
        return unit;
    }

    public PrivacyControlReportTask(List<PrivacyControlItem> list, _03KS<? super PrivacyControlReportTask> continuation) {
        super(2, (_03KS) continuation);
        this.$items = list;
    }

    /**
     * create makes a new task that shares the same item list but uses the given continuation.
     * invoke builds such a copy and runs its body with Unit, so each call starts from a fresh
     * instance.
     */
    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PrivacyControlReportTask(this.$items, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrivacyControlReportTask) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
