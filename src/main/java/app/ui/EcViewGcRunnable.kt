/*
 * When run, clears an async-inflater page's registrations: it drops the context's
 * ECAsyncInflaterV2 from the shared map and walks the page's sizes against the view pool. Every
 * target is held through a WeakReference, so a queued instance does not keep the page, context,
 * map or pool alive, and any target already collected is skipped.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.ecommercebase.preload.ECAsyncInflaterV2
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS600S0100000_3

class EcViewGcRunnable(
        pageContext: PageInflateContext,
        context: Context,
        inflaterMap: MutableMap<Context, ECAsyncInflaterV2>,
        viewPool: ConcurrentHashMap<Int?, LinkedList<SoftReference<View>>?>
    ) : Runnable {
        val contextRef: WeakReference<Context>
        val inflaterMapRef: WeakReference<MutableMap<Context, ECAsyncInflaterV2>>
        val pageContextRef: WeakReference<PageInflateContext>
        val viewPoolRef: WeakReference<ConcurrentHashMap<Int?, LinkedList<SoftReference<View>>?>>

        init {
            this.contextRef = WeakReference<Context>(context)
            this.inflaterMapRef = WeakReference<MutableMap<Context, ECAsyncInflaterV2>>(inflaterMap)
            this.pageContextRef = WeakReference<PageInflateContext>(pageContext)
            this.viewPoolRef = WeakReference<ConcurrentHashMap<Int?, LinkedList<SoftReference<View>>?>>(
                viewPool
            )
        }

        /**
         * The map entry is removed only when both the context and the map are still reachable, and
         * the pool pass runs only when both the page context and the pool are. The two steps are
         * independent, so either can run without the other.
         */
        fun releaseCollected() {
            val localInflaterMap = inflaterMapRef.get()
            val localContext = contextRef.get()
            val localPageContext = pageContextRef.get()
            val localViewPool = viewPoolRef.get()
            if (localContext != null && localInflaterMap != null) {
                localInflaterMap.remove(localContext)
            }
            if (localPageContext != null && localViewPool != null) {
                localPageContext.forEachSize(
                    AwS600S0100000_3(
                        localViewPool,
                        92
                    )
                )
            }
        }

        /**
         * Errors that ExceptionFilter says to ignore are dropped; all others propagate to whoever
         * runs this.
         */
        override fun run() {
            TraceSection.begin("EcViewGcRunnable@2499.run")
            try {
                releaseCollected()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceSection.end("EcViewGcRunnable@2499.run")
        }
    }
