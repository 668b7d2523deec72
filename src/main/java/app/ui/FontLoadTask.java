/*
 * Resolves the typeface for a font-face request and delivers it to a callback through a handler.
 * run wraps loadTypeface in trace markers and filters any throwable. loadTypeface first checks the
 * store without locking, then checks again under the store's lock. On a hit it links the holder to
 * the request and posts the typeface. If a load for the request is already pending, the task joins
 * it. Otherwise it creates and indexes a PendingFontLoad, releases the lock and starts fetching
 * through either the generic fetcher or the plain one.
 */
package app.ui;

import Y.ARunnableS36S0201000_31;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.base.TraceEvent;

import java.util.Iterator;
import java.util.Map;

import host.ResourceContext;

public final class FontLoadTask implements Runnable {
    public final FontFaceStore manager;
    public final ResourceContext fetcher;
    public final FontFaceRequest request;
    public final int style;
    public final FontLoadCallback callback;
    public final Handler handler;

    public FontLoadTask(FontFaceStore fontFaceStore, ResourceContext resourceContext, FontFaceRequest fontFaceRequest, int i, FontLoadCallback fontLoadCallback, BPEAHandler handler) {
        this.manager = fontFaceStore;
        this.fetcher = resourceContext;
        this.request = fontFaceRequest;
        this.style = i;
        this.callback = fontLoadCallback;
        this.handler = handler;
    }

    public final void loadTypeface() {
        FontFaceStore store = this.manager;
        FontFaceRequest fontFaceRequest = this.request;
        Handler handler = this.handler;
        // This lookup takes no lock, so it can miss a holder that another thread is publishing;
        // the locked recheck at the next step covers that case.
        FontFaceHolder holder = store.findHolder(fontFaceRequest);
        if (holder != null) {
            // 缓存命中（快路径）
            FontFaceRequest registry = request;
            registry.holder = holder;
            FontFaceStore owner = manager;
            owner.register(registry, holder);
            FontLoadCallback cachedCallback = callback;
            if (cachedCallback != null) {
                // Below API 28 the store dispatches with the whole holder. From 28 on, the
                // typeface for the style is resolved here and posted as a runnable.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 28) {
                    FontFaceStore.dispatchCallback(handler, cachedCallback, holder, style);
                    return;
                }
                Typeface typeface = holder.getTypeface(style);
                ThreadUtils.postRunnable(handler, new ARunnableS36S0201000_31(cachedCallback, style, typeface, 6));
                return;
            }
            return;
        }
        PendingFontLoad pfl;
        // Holding the store's lock makes the check-then-register sequence atomic, so two tasks for
        // the same request cannot both create a pending load and fetch twice.
        synchronized (manager.lock) {
            FontFaceHolder holder2 = manager.findHolder(request);
            if (holder2 != null) {
                request.holder = holder2;
                manager.register(request, holder2);
                FontLoadCallback lockedCallback = callback;
                if (lockedCallback == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    Typeface typeface2 = holder2.getTypeface(style);
                    ThreadUtils.postRunnable(handler, new ARunnableS36S0201000_31(lockedCallback, style, typeface2, 7));
                } else {
                    FontFaceStore.dispatchCallback(handler, lockedCallback, holder2, style);
                }
                return;
            }
            PendingFontLoad existing = manager.findPendingLoad(request);
            if (existing != null) {
                FontFaceRequest fontFaceRequest2 = request;
                // Joining an existing load only appends this request and its callback/style pair,
                // then returns without starting any fetch. The callback is queued even when it is
                // null.
                existing.requests.add(fontFaceRequest2);
                existing.callbacks.offer(new Pair(callback, style));
                return;
            }
            PendingFontLoad pfl2 = new PendingFontLoad();
            // The new load starts with this task's own callback and request, so it is treated like
            // every later joiner.
            pfl2.callbacks.offer(new Pair(callback, style));
            pfl2.requests.add(request);
            Iterator sourceIterator = request.sourcePairs.iterator();
            while (sourceIterator.hasNext()) {
                Pair pair = (Pair) sourceIterator.next();
                // Pairs with a null side are skipped. Every valid source key in the store's
                // pending map points at this single load object.
                if (pair != null && pair.first != null && pair.second != null) {
                    Map<String, PendingFontLoad> map2 = manager.pendingLoadsByKey;
                    String key = FontFaceStore.buildKey((FontResource) pair.first, (String) pair.second);
                    map2.put(key, pfl2);
                }
            }
            pfl = pfl2;
        }
        // Two separate iterators over the same source pairs are created. The generic path receives
        // both, the plain path only the first.
        Iterator iterator = request.sourcePairs.iterator();
        Iterator iterator2 = request.sourcePairs.iterator();
        // The generic fetcher takes precedence when it is set. Fetching runs outside the lock, so
        // slow I/O does not block other lookups.
        if (fetcher.genericFetcher != null) {
            TraceEvent.LIZLLL("FontFaceManager.loadTypefaceWithGenericLynxResourceFetcher");
            LynxLog.i("FontFaceManager", "Try to loadTypeface with GenericLynxResourceFetcher.");
            manager.loadWithGenericFetcher(fetcher, pfl, iterator, iterator2, handler);
            TraceEvent.LJII("FontFaceManager.loadTypefaceWithGenericLynxResourceFetcher");
            return;
        }
        TraceEvent.LIZLLL("FontFaceManager.loadTypeface");
        manager.loadWithFetcher(fetcher, pfl, iterator, handler);
        TraceEvent.LJII("FontFaceManager.loadTypeface");
    }

    @Override
    public final void run() {
        TraceLogger.begin("FontFaceManager@c8f5.getTypeface$2");
        try {
            loadTypeface();
        } catch (Throwable th) {
            // Throwables accepted by the filter are swallowed and the end marker still runs. Any
            // other throwable is rethrown, which skips TraceLogger.end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FontFaceManager@c8f5.getTypeface$2");
    }
}
