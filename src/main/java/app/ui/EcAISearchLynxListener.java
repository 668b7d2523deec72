/*
 * Lynx lifecycle callbacks for the AI search page. Each page and render callback marks a named
 * point on assem.timingTrace when one exists. A load error is reported both as a JSON trace event
 * and as an exception report. onRender sets the view model's lynxLoadFinished flag and drains
 * pendingChunks into chunkResult.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchViewModel;

import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

/**
 * AI 搜索页 Lite Lynx 的加载生命周期回调：记录各阶段时间点，加载完成后分发缓存的分片。
 */
public final class EcAISearchLynxListener extends KitLifeCycle {
    public final EcAISearchAssem assem;

    public EcAISearchLynxListener(EcAISearchAssem assem) {
        super(null);
        this.assem = assem;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd(KitView view) {
    }

    @Override
    public void onLoadErrorInfo(KitView view, String url, LoadErrorInfo error) {
        // The event uses "" for a null schema. Anything thrown while building or reporting it,
        // including the checked JSONException from put, is rethrown as is through sneakyThrow.
        try {
            JSONObject event = new JSONObject();
            event.put("scene", "ai_search_lynx_load_failed");
            event.put("event_type", "error");
            event.put("url", url);
            String schema = view.getSchema();
            event.put("schema", schema == null ? "" : schema);
            event.put("error_code", error.errorCode);
            event.put("error_reason", error.errorReason);
            AISearchTraceReporter.report("rd_tiktokec_ai_search_trace", event);
            ECExceptionReporter.report("EcAISearchAssem lite lynx onLoadFailed");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPageEvent(BridgeEvent event) {
        // Every marker callback reads timingTrace fresh and skips marking when it is null, so
        // events that occur before the trace exists are not recorded.
        TimingTrace trace = assem.timingTrace;
        if (trace != null) {
            TimingTrace.markPoint(trace, "lynx_runtime_ready");
        }
    }

    @Override
    public void onPageHidden() {
        TimingTrace trace = assem.timingTrace;
        if (trace != null) {
            TimingTrace.markPoint(trace, "lynx_pre_kit_create");
        }
    }

    @Override
    public void onPageStart(KitView view, String url) {
        TimingTrace trace = assem.timingTrace;
        if (trace != null) {
            TimingTrace.markPoint(trace, "lynx_load_start");
        }
    }

    @Override
    public void onPageVisible(KitView kitView) {
        TimingTrace trace = assem.timingTrace;
        if (trace != null) {
            TimingTrace.markPoint(trace, "lynx_post_kit_created");
        }
    }

    @Override
    public void onRender(KitView view) {
        TimingTrace trace = assem.timingTrace;
        if (trace != null) {
            TimingTrace.markPoint(trace, "lynx_load_finish");
        }
        EcAISearchViewModel model = assem.getViewModel();
        // The flag is set before draining, so observers see the load as finished even when no
        // chunks are pending.
        model.lynxLoadFinished.setValue(Boolean.TRUE);
        List<n> chunks = model.pendingChunks;
        if (!chunks.isEmpty()) {
            // 存在非 0 status_code 的分片时只分发最后一个这样的分片，否则合并全部分片
            boolean hasErrorChunk = false;
            // Stops at the first chunk for which LJJIJ("status_code") is true and
            // LJJIIJ("status_code").LJIIJJI() is nonzero; the backward scan below repeats the same
            // test.
            for (n chunk : chunks) {
                if (chunk.LJJIJ("status_code") && chunk.LJJIIJ("status_code").LJIIJJI() != 0) {
                    hasErrorChunk = true;
                    break;
                }
            }
            if (hasErrorChunk) {
                n lastErrorChunk = null;
                // The backward scan picks the last matching chunk, and because hasErrorChunk
                // proved one exists, lastErrorChunk is always set. For example, with chunks [A, B,
                // C, D] where B and D match, only D is posted and A and C are dropped.
                ListIterator<n> iterator = chunks.listIterator(chunks.size());
                while (iterator.hasPrevious()) {
                    n chunk = iterator.previous();
                    if (chunk.LJJIJ("status_code") && chunk.LJJIIJ("status_code").LJIIJJI() != 0) {
                        lastErrorChunk = chunk;
                        break;
                    }
                }
                if (lastErrorChunk != null) {
                    model.chunkResult.postValue(lastErrorChunk);
                }
            } else {
                // When no chunk matches, every pending chunk goes through
                // EcAISearchViewModel.mergeChunks and one merged value is posted.
                model.chunkResult.postValue(EcAISearchViewModel.mergeChunks(chunks));
            }
            // Clearing after either branch empties the buffer, so a later render does not post the
            // same chunks again.
            chunks.clear();
        }
    }

    /** 不经包装地抛出受检异常。 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
