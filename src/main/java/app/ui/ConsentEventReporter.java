/*
 * Builds analytics events for consent records and consent API calls and sends them through the
 * reporter held in reporterLazy. reportRecordStatus and reportApiResult each flatten a record list
 * into parameters: the first record's key, status and flow, plus comma-joined lists over every
 * record. Both then hand the map to reportEvent, which adds the app id and SDK identity and
 * catches any exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.consent.core.network.ConsentRecordRequestBody;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConsentEventReporter {
    /**
     * Built from ReporterLazyInitializer, whose invoke returns AppServices2.getEventReporter();
     * getValue is called on every event.
     */
    public final LazyValue reporterLazy = LazyFactory.create(new ReporterLazyInitializer());
    public final String appId;

    public ConsentEventReporter(String appId) {
        this.appId = appId;
    }

    public final void reportEvent(String eventName, Map<String, String> params) {
        try {
            // The caller's map is copied, so params itself is not modified. The three entries
            // below overwrite any caller values under the same keys.
            LinkedHashMap finalParams = new LinkedHashMap(params);
            finalParams.put("app_id", appId);
            finalParams.put("sdk_name", "pns_consent_sdk");
            finalParams.put("sdk_version", "2.7.4.4");
            ((EventReportService) reporterLazy.getValue()).onEvent(eventName, finalParams);
        } catch (Exception e) {
            // Any exception while building or sending goes to SafeInit.reportException instead of
            // propagating, so the event is lost but the caller continues.
            SafeInit.reportException(e);
        }
    }

    public final void reportRecordStatus(String enterFrom, List<ConsentRecord> records) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("enter_from", enterFrom);
        // A null or empty list yields an event carrying enter_from only.
        if (records != null && !records.isEmpty()) {
            // The singular fields describe only the first record, while the plural fields below
            // cover all records in list order.
            params.put("consent_key", ListProtector.get(records, 0).entityKey);
            params.put("consent_status", ListProtector.get(records, 0).status.toString());
            params.put("collection_flow", ListProtector.get(records, 0).businessFlow);
            ArrayList keys = new ArrayList(IterableUtils.collectionSizeOrDefault(records, 10));
            for (ConsentRecord record : records) {
                keys.add(record.entityKey);
            }
            // Example: records with keys a and b and flows x and y give consent_keys "a,b" and
            // collection_flows "x,y".
            params.put("consent_keys", CollectionJoiner.joinToString(keys, ",", null, null, null, 62));
            ArrayList statuses = new ArrayList(IterableUtils.collectionSizeOrDefault(records, 10));
            for (ConsentRecord record : records) {
                // The status objects themselves are joined here, whereas reportApiResult joins int
                // status codes.
                statuses.add(record.status);
            }
            params.put("consent_statuses", CollectionJoiner.joinToString(statuses, ",", null, null, null, 62));
            ArrayList flows = new ArrayList(IterableUtils.collectionSizeOrDefault(records, 10));
            for (ConsentRecord record : records) {
                flows.add(record.businessFlow);
            }
            params.put("collection_flows", CollectionJoiner.joinToString(flows, ",", null, null, null, 62));
        }
        reportEvent("pns_consent_sdk", params);
    }

    /**
     * Reports the outcome of one consent API call. When no response exists,
     * CreateRecordContinuation passes fixed text for both the status code and the message.
     */
    public final void reportApiResult(String apiName, String statusCode, String statusMsg, String enterFrom, List<ConsentRecordRequestBody> records) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("api_name", apiName);
        params.put("api_status_code", statusCode);
        params.put("api_status_msg", statusMsg);
        params.put("enter_from", enterFrom);
        if (records != null && !records.isEmpty()) {
            // A null key or flow on the first body becomes an empty string, but nulls inside the
            // joined lists below are kept as they are.
            params.put("consent_key", java.util.Optional.ofNullable(ListProtector.get(records, 0).getEntityKey()).orElse(""));
            params.put("consent_status", String.valueOf(ListProtector.get(records, 0).getStatus()));
            params.put("collection_flow", java.util.Optional.ofNullable(ListProtector.get(records, 0).getBusinessFlow()).orElse(""));
            ArrayList keys = new ArrayList(IterableUtils.collectionSizeOrDefault(records, 10));
            for (ConsentRecordRequestBody body : records) {
                keys.add(body.getEntityKey());
            }
            params.put("consent_keys", CollectionJoiner.joinToString(keys, ",", null, null, null, 62));
            ArrayList statuses = new ArrayList(IterableUtils.collectionSizeOrDefault(records, 10));
            for (ConsentRecordRequestBody body : records) {
                // getStatus returns an int, so two bodies with codes 1 and 0 give consent_statuses
                // "1,0".
                statuses.add(Integer.valueOf(body.getStatus()));
            }
            params.put("consent_statuses", CollectionJoiner.joinToString(statuses, ",", null, null, null, 62));
            ArrayList flows = new ArrayList(IterableUtils.collectionSizeOrDefault(records, 10));
            for (ConsentRecordRequestBody body : records) {
                flows.add(body.getBusinessFlow());
            }
            params.put("collection_flows", CollectionJoiner.joinToString(flows, ",", null, null, null, 62));
        }
        reportEvent("pns_consent_sdk_api", params);
    }

    public static final int DEFAULT_FLAG = 0;
}
