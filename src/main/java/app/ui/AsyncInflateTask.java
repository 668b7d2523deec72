/*
 * Runs as a no-argument callback that starts preinflation for a page and re-arms delayed cleanup
 * of the inflater's view cache. It returns at once if the inflater's activity is finishing.
 * Otherwise it posts a PreinflateTask to the page context and, when cache logging is on, counts
 * live soft-referenced cached views. When the page context has a delay, it replaces any pending gc
 * runnable on the main-thread handler with a new EcViewGcRunnable posted after that delay.
 * Exceptions are caught and reported only when the debug flag is nonzero.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercebase.preload.ECAsyncInflaterV2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncInflateTask extends LambdaBase implements Function0 {
    /**
     * Holder whose element decides whether failures in invoke are reported: nonzero reports, zero
     * stays silent.
     */
    public final IntRef debugFlag;

    public AsyncInflateTask(ECAsyncInflaterV2 asyncInflater, PageInflateContext pageInflateContext, IntRef $debugEnabled, LayoutInflater layoutInflater) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.inflater = asyncInflater;
        this.pageContext = pageInflateContext;
        this.debugFlag = $debugEnabled;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public final Object invoke() {
        // A finishing activity gets neither preinflation nor a new cleanup schedule.
        if (inflater.activity.isFinishing()) {
            return Unit.INSTANCE;
        }

        // The holder is passed to PreinflateTask, and the catch block reads it to name the failed
        // layout. It stays empty if nothing fills it in.
        ObjectRef<String> layoutName = new ObjectRef<>();
        String str = "";
        layoutName.element = str;
        try {
            pageContext.post(new PreinflateTask(debugFlag, layoutName, inflater, layoutInflater));

            if (EcAsyncViewHelper.isCacheLogEnabled()) {
                // Count the cached views that have not been collected yet
                int cacheSize = 0;
                // Each map value is a list of soft references, and only those whose referent is
                // still reachable are counted. Example: lists of 3 and 2 with one cleared
                // reference each give 3.
                for (Object entry : inflater.viewCache.entrySet()) {
                    Iterable $this$filter$iv = (Iterable) ((Map.Entry) entry).getValue();
                    Collection destination$iv$iv = new ArrayList();
                    Iterator it$iv$iv = $this$filter$iv.iterator();
                    while (it$iv$iv.hasNext()) {
                        Object element$iv$iv = it$iv$iv.next();
                        SoftReference it = (SoftReference) element$iv$iv;
                        if (it.get() != null) {
                            destination$iv$iv.add(element$iv$iv);
                        }
                    }
                    Collection $this$sumOfByte$iv = destination$iv$iv;
                    cacheSize += $this$sumOfByte$iv.size();
                }
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("asyncInflate: view cache size ").append(cacheSize).append(' '));
            }

            Long l = pageContext.delayMillis;
            if (l != null) {
                long delayMillis = l.longValue();
                ECAsyncInflaterV2 asyncInflater = this.inflater;
                PageInflateContext pageInflateContext = this.pageContext;

                ConcurrentHashMap<Context, ECAsyncInflaterV2> instances = ECAsyncInflaterV2.instances;
                ConcurrentHashMap<Integer, LinkedList<SoftReference<android.view.View>>> viewCache = asyncInflater.viewCache;
                Runnable runnable = asyncInflater.gcRunnable;
                // Removing the previous runnable first leaves at most one cleanup pending from
                // this inflater. Each call therefore pushes the cleanup back by delayMillis.
                if (runnable != null) {
                    MainThreadHandler.handler.removeCallbacks(runnable);
                }
                asyncInflater.gcRunnable = new EcViewGcRunnable(pageInflateContext, asyncInflater.activity, instances, viewCache);
                ViewUtils2.postDelayed(delayMillis, MainThreadHandler.handler, asyncInflater.gcRunnable);
            }
        } catch (Exception e) {
            if (debugFlag.element != 0) {
                ErrorReporter19.report(e, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ECAsyncInflaterV2 inflate ").append(layoutName.element).append(" failed")));
            }
        }
        return Unit.INSTANCE;
    }

    public final ECAsyncInflaterV2 inflater;
    public final LayoutInflater layoutInflater;
    public final PageInflateContext pageContext;
}
