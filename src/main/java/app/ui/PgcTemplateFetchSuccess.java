/*
 * Handles success of the full PGC template fetch. It copies the response data onto the shared
 * PgcCallback, picks plan-change options or the regular template list according to the session
 * scenario, and logs that list. An empty list, or one whose first entry does not have payChannel
 * 2, marks the fetcher's callback failed and resets its list state. Otherwise it notifies the
 * session listener, stores the response and data in the static PgcSubscriptionCache under a key
 * built from page id and product id, and hands the data to the loader callback.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.pgc_sub.PGCTemplateListData;
import webcast.api.sub.TemplateInfo;

public final class PgcTemplateFetchSuccess<T> implements Consumer2 {
    public final long startTime;
    public final PgcCallback pgcCallback;
    public final PgcResubscribeFetcher fetcher;
    public final ResponseCallback2<PGCTemplateListData> callback;

    public PgcTemplateFetchSuccess(long startTime, PgcCallback pgcCallback, PgcResubscribeFetcher fetcher, LoaderCallback callback) {
        this.startTime = startTime;
        this.pgcCallback = pgcCallback;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@956e.fetchTemplate$2");
        BaseResponse response = (BaseResponse) o;
        long elapsed = System.currentTimeMillis() - this.startTime;
        PGCTemplateListData data = (PGCTemplateListData) response.data;

        PgcCallback callback = this.pgcCallback;
        // These fields are set before the list is checked, so a rejected response still leaves its
        // data on the callback, with fromCache false and no pre-check result.
        callback.templateListData = data;
        callback.fromCache = false;
        callback.subScenario = data.subScenario;
        callback.activeContract = data.activeContract;
        callback.preCheckResult = null;
        callback.planChangeBlockStatus = data.planChangeBlockStatus;

        List<TemplateInfo> templates;
        // Example: in the PLAN_CHANGE scenario, planChangeOptions are converted and judged, and
        // templateList is ignored.
        if (this.fetcher.state.scenario == SubscriptionType.PLAN_CHANGE) {
            templates = PgcTemplateConverter.toTemplateInfoList(data.planChangeOptions);
        } else {
            templates = PgcTemplateConverter.toTemplateInfoList(data.templateList);
        }

        TplLogData logData = PgcResubscribeFetcher.buildLog(
            fetcher, elapsed, templates, null, 4
        );
        fetcher.templateFetch.getClass();
        SubscribeTplReporter.report(logData);

        PgcResubscribeFetcher f = this.fetcher;
        f.getClass();
        // An empty list resets the state with -1001 as the last argument, and a list with the
        // wrong first pay channel uses -1002, so the two rejections can be told apart.
        boolean isEmpty = templates.isEmpty();
        if (isEmpty) {
            PgcCallback cb = f.pgcCallback;
            if (cb != null) {
                cb.failed = true;
            }
            PgcTemplateListState errorState = f.sink;
            if (errorState != null) {
                PgcTemplateListState.reset(errorState, -1, -1001, -1001);
            }
        } else {
            TemplateInfo first = (TemplateInfo) ListUtils17.getOrNull(0, templates);
            // Only the first template is checked. Pay channel 2 on that entry accepts the whole
            // list.
            boolean isIap = (first != null && first.payChannel == 2);
            if (isIap) {
                PgcFetchOutcomeListener listener = f.state.listener;
                listener.onTemplates(0L, data);

                PgcSession s = this.fetcher.state;
                String productId = s.productId;
                int pageId = s.pageId;
                SubscriptionType status = s.scenario;

                Pair pair = new Pair<>(response, data);

                // An existing entry for this key is reused, so its set of types grows across
                // fetches while templateCache is replaced by the newest pair.
                String key = PgcSubscriptionCache.buildCacheKey(pageId, productId);
                Map m = PgcSubscriptionCache.cacheMap;
                PgcProductCacheData cd = (PgcProductCacheData) m.get(key);
                if (cd == null) cd = new PgcProductCacheData(null);

                cd.templateCache = pair;
                cd.types.add(status);

                List<SubscriptionType> retain = PgcSubscriptionCache.retainTypes;
                // When the status is one of the retain types, the entry is also tagged with every
                // retain type. A status outside that list adds only itself.
                if (retain.contains(status)) {
                    cd.types.addAll(retain);
                }

                m.put(key, cd);
                // The loader callback gets data only on this accepted path. Rejected responses
                // finish without calling it.
                this.callback.onResponse(data);
            } else {
                PgcCallback cb = f.pgcCallback;
                if (cb != null) {
                    cb.failed = true;
                }
                PgcTemplateListState errorState = f.sink;
                if (errorState != null) {
                    PgcTemplateListState.reset(errorState, -1, -1001, -1002);
                }
            }
        }
        TraceLogger.end("SubscribeTemplateFetchRepo@956e.fetchTemplate$2");
    }
}
