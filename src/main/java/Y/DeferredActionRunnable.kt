/*
 * Runs one of four deferred UI or data tasks, chosen by type, on loosely typed fields whose
 * meaning per type is given beside them. Type 0 stores a container's positive height on its
 * fragment and then runs a follow-up task. Type 1 puts precomputed text on a weakly held text view
 * and notifies its widget. Type 2 scans feed items from the end for accepted card types and passes
 * them to a callback. Type 3 drops a lifecycle owner's observers and evicts the cached LiveData
 * once nobody observes it. Every method casts the fields to the kinds its type expects, so a
 * mismatch throws ClassCastException, which run() passes to ExceptionFilter.
 */
package Y

import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import X.ExceptionFilter
import X.ListUtils17
import X.Logger26
import X.MemoryLogger
import X.TextViewUtils6
import X.TraceLogger
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.ss.android.ugc.aweme.feed.adapter.widget.NameWidget
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

open class DeferredActionRunnable(
    // 0: container ViewGroup, 1: WeakReference to the text view, 2: feed items, 3: observed MutableLiveData
    val subject: Any?,
    // 0: follow-up Runnable, 1: precomputed text, 2: accepted card types, 3: LifecycleOwner
    val payload: Any?,
    // 0: fragment, 1: NameWidget, 2: callback for the matched items, 3: cache holding the LiveData
    val host: Any?,
    // 0: caller name, 1: fallback text, 2: request id, 3: cache key
    val tag: String?,
    val type: Int
) : Runnable {

    /**
     * The task becomes payload and is cast to Runnable in type 0, so it must be one; the tag
     * records this entry point in the height log.
     */
    constructor(`this`: LiveNewAudienceEndFragmentV2, container: ViewGroup, task: EndPageLynxTask, type: Int) : this(
        container, // 监听的 ViewGroup
        task, // 任务回调
        `this`,
        "initEndPageLynxIfNeed",
        type
    )

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    /**
     * Returns early without running the follow-up if the fragment is detached, has no view, or the
     * height is zero or less. A positive height always runs the follow-up, even when unchanged:
     * stored 800 and measured 800 logs nothing but still runs it.
     */
    fun updateLynxContainerRemainHeight() {
        val fragment = host as LiveNewAudienceEndFragmentV2
        if (!fragment.isAdded) return
        val root = fragment.view
        if (root == null) return
        val height = (subject as ViewGroup).height
        if (height <= 0) return
        if (height != fragment.lynxContainerRemainHeight) {
            fragment.lynxContainerRemainHeight = height
            Logger26.info(
                "LiveNewAudienceEndFragmentV2", "lynx_container remaining height(px)=$height, from=${tag}"
            )
        }
        payload?.let {
            (it as Runnable).run()
        }
    }

    fun applyPrecomputedText() {
        // The view is held weakly and may already be collected; then nothing is set and the widget
        // is not notified.
        val textView = (subject as WeakReference<AppCompatTextView>).get()
        if (textView == null) {
            return
        }
        // From Android Q the text is applied directly. Below Q it is used only if its params match
        // the view's current text metrics; on a mismatch or IllegalArgumentException the plain tag
        // text is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textView.setPrecomputedText(payload as PrecomputedTextCompat)
        } else {
            val compat = TextViewUtils6.getTextMetricsParams(textView)
            try {
                if (compat.isCompatible((payload as PrecomputedTextCompat).params)) {
                    textView.setPrecomputedText(payload as PrecomputedTextCompat)
                } else {
                    textView.text = tag
                }
            } catch (e: IllegalArgumentException) {
                textView.text = tag
            }
        }
        (host as NameWidget).onTextUpdated(textView)
    }

    /**
     * When tag is non-blank and equals the last item's requestId, the backward scan stops at the
     * first item from another request. For example, requestIds [a, b, b] with tag "b" check
     * indexes 2 and 1 and stop at 0. Matches are gathered last first, and the callback runs only
     * when at least one matched.
     */
    fun filterCardInserts() {
        try {
            var filterId = false
            if (!tag.isNullOrBlank()) {
                (ListUtils17.lastOrNull(subject as List<Aweme>) as Aweme?)?.let {
                    if (tag == it.requestId) {
                        filterId = true
                    }
                }
            }
            val inserts = ArrayList<Aweme>()
            val awemes = subject as List<Aweme>
            for (i in awemes.indices.reversed()) {
                val aweme = ListUtils17.getOrNull(i, awemes) as Aweme? ?: continue
                // when the last item belongs to this request, only its trailing items are taken
                if (filterId && aweme.requestId != tag) {
                    break
                }
                // A missing cardInsertInfo makes the safe call yield null, whose toString() is
                // "null", so such items match only if the accepted list holds "null".
                if ((payload as List<String>).contains(aweme.cardInsertInfo?.cardType.toString())) {
                    inserts.add(aweme)
                }
            }
            if (inserts.isNotEmpty()) {
                (host as ((List<Aweme>) -> Unit)).invoke(inserts)
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    /**
     * Observers are removed first so hasObservers reflects only those left by other owners. The
     * cache entry under tag is evicted only when none remain.
     */
    fun removeObserver() {
        (subject as MutableLiveData<*>).removeObservers(payload as LifecycleOwner)
        if (!(subject as MutableLiveData<*>).hasObservers()) {
            (host as MemoryLogger).liveDataMap().remove(tag)
        }
    }

    /**
     * Types outside 0 to 3 do nothing; ignorable throwables are swallowed and the trace is still
     * ended.
     */
    final override fun run() {
        when (type) {
            0 -> {
                TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.updateLynxContainerRemainHeightAsync\$1")
                try {
                    updateLynxContainerRemainHeight()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.updateLynxContainerRemainHeightAsync\$1")
            }

            1 -> {
                TraceLogger.begin("NameWidget@1177.asyncSetText\$1\$1")
                try {
                    applyPrecomputedText()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NameWidget@1177.asyncSetText\$1\$1")
            }

            2 -> {
                TraceLogger.begin("FeedEcCardInitManager@4a87.executeOptimizeStrategy\$\$inlined\$runOnWorkerThread\$1")
                try {
                    filterCardInserts()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FeedEcCardInitManager@4a87.executeOptimizeStrategy\$\$inlined\$runOnWorkerThread\$1")
            }

            3 -> {
                TraceLogger.begin("SocPubStatusCache@d9ef.observeWithLc\$1\$2\$1")
                try {
                    removeObserver()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SocPubStatusCache@d9ef.observeWithLc\$1\$2\$1")
            }
        }
    }
}
