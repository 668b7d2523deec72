/*
 * Picks, among an activity's fragments, those whose view covers at least 90% of the screen, then
 * narrows them to the ones that still need an oid and can get one from OidDowngrader.resolver.
 * tagVisibleFragments first filters by area. It then drops each candidate that holds another
 * candidate's view, sits under a candidate already carrying an oid, or has a non-empty oid of its
 * own. The surviving pairs of fragment and resolved oid, together with the full list of large
 * fragments, go to a SwitchRunnable posted through ThreadPool.mainHandler, so nothing is applied
 * within this call. run wraps the pass in trace markers and rethrows only throwables that
 * ExceptionFilter does not mark as ignorable.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tasks.SwitchRunnable
import kotlin.jvm.internal.AwS277S0300000_31

/**
 * A Runnable whose run performs one tagging pass; screenWidth and screenHeight set the reference
 * area for the coverage test in tagVisibleFragments.
 */
@Suppress("unused")
class FragmentTagTask(
    val manager: ViewTreeSnapshotter,
    val activity: HostActivity,
    val screenWidth: Int,
    val screenHeight: Int,
    callback: AwS277S0300000_31
) : Runnable {
    /**
     * Kept as a Function0<Unit> and only passed on to SwitchRunnable at the end of a pass.
     */
    val callback: Function0<Unit> = callback

    fun tagVisibleFragments() {
        val activity = activity
        val screenWidth = screenWidth
        val screenHeight = screenHeight
        val callback = callback

        // Every fragment that FragmentTreeUtil returns is measured, but fragments with no view yet
        // are skipped below.
        val allFragments = FragmentTreeUtil.collectFragments(activity)
        val visibleFragments = ArrayList<Fragment>()
        
        for (fragment in allFragments) {
            val view = fragment.view ?: continue
            
            val viewHeight = view.height
            val viewWidth = view.width
            val screenArea = screenHeight * screenWidth
            // This is the view's area over the screen's area. With a 1080x2340 screen (2,527,200
            // px), a 1080x2200 view gives about 0.94 and passes, while 1080x2100 gives about 0.897
            // and is dropped.
            val ratio = (viewHeight * viewWidth).toFloat() / screenArea
            
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("realTagFragment f: ").append(fragment.javaClass.simpleName)
                    .append(" ratio:").append(view.isLaidOut).append(" ratio: ").append(ratio)
            )
            
            // The threshold is inclusive, so exactly 0.9 counts as covering the screen.
            if (ratio >= 0.9f) {
                visibleFragments.add(fragment)
            }
        }

        // Collects the fragment and its resolved oid for each candidate that passes all three
        // checks below.
        val validFragments = ArrayList<Pair<Fragment, String>>()
        
        for (fragment in visibleFragments) {
            // First check: filter out parent fragments
            if (visibleFragments.isNotEmpty()) {
                val fragmentView = fragment.view
                // Only a ViewGroup can hold another fragment's view, so a fragment with any other
                // kind of view goes straight to the second check.
                if (fragmentView != null && fragmentView is ViewGroup) {
                    // Set when another large fragment's view lies inside this fragment's view;
                    // such a container is skipped in favour of the fragment it holds.
                    var isParent = false
                    
                    for (otherFragment in visibleFragments) {
                        if (otherFragment == fragment) {
                            continue
                        }
                        
                        // The direct parent is tested first. The loop below then climbs from that
                        // same parent through each View ancestor, stopping at the first parent
                        // that is not a View.
                        var parent = otherFragment.view?.parent
                        if (parent == fragmentView) {
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append(fragment.javaClass.simpleName)
                                    .append(" is ").append(otherFragment.javaClass.simpleName).append(" parent!!")
                            )
                            isParent = true
                            break
                        }
                        
                        // Check ancestors
                        while (true) {
                            if (parent !is View || parent == null) {
                                break
                            }
                            if (fragmentView == parent) {
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append(fragment.javaClass.simpleName)
                                        .append(" is ").append(otherFragment.javaClass.simpleName).append(" parent!!")
                                )
                                isParent = true
                                break
                            }
                            parent = parent.parent
                        }
                        
                        if (isParent) break
                    }
                    
                    if (isParent) continue
                }
            }
            
            // Second check: filter out child fragments
            if (visibleFragments.isNotEmpty()) {
                // Set when this fragment's view lies under another large fragment whose view
                // already carries a non-empty oid; this fragment is then not tagged separately.
                var hasValidParent = false
                
                for (otherFragment in visibleFragments) {
                    if (otherFragment == fragment) {
                        continue
                    }
                    
                    val otherView = otherFragment.view ?: continue
                    val existingTag = ViewNodeUtils.getTag(otherView)
                    val oid = existingTag?.oid
                    // Only a candidate with a non-empty oid can act as a parent here. An untagged
                    // candidate, or one with an empty oid, is ignored.
                    if (oid != null && oid.isNotEmpty()) {
                        var parent = fragment.view?.parent
                        if (parent == otherView) {
                            // Logging depends on EventHub2.logEnabled, but the ancestor decision
                            // does not.
                            if (EventHub2.logEnabled) {
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append(fragment.javaClass.simpleName)
                                        .append(" has parent oid：").append(oid)
                                        .append("  parentFragment ").append(otherFragment.javaClass.simpleName)
                                )
                            }
                            hasValidParent = true
                            break
                        }
                        
                        // Climbs from the parent of the fragment's view until it meets otherView
                        // or runs out of View ancestors.
                        var view = parent
                        while (true) {
                            if (view !is View) {
                                break
                            }
                            if (view != otherView) {
                                view = view.parent
                                continue
                            } else {
                                if (EventHub2.logEnabled) {
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append(fragment.javaClass.simpleName)
                                            .append(" has parent oid：").append(oid)
                                            .append("  parentFragment ").append(otherFragment.javaClass.simpleName)
                                    )
                                }
                                hasValidParent = true
                                break
                            }
                        }
                        
                        if (hasValidParent) break
                    }
                }
                
                if (hasValidParent) continue
            }
            
            // Third check: if fragment already has OID, skip
            var hasOid = false
            // The fragment's own tag is checked here, not its view's tag; a non-empty oid means it
            // was tagged already.
            val existingTag = ViewNodeUtils.getTag(fragment)
            existingTag?.oid?.let { oid ->
                if (oid.isNotEmpty()) {
                    hasOid = true
                }
            }
            if (hasOid) continue
            
            // Resolve OID from resolver
            val resolveResult = if (OidDowngrader.skipClasses.contains(fragment.javaClass)) {
                Pair("", "")
            } else {
                val f = OidDowngrader.resolver?.resolveFragmentOid(fragment)
                f ?: Pair("", "")
            }
            
            // Only the first element, the oid, is used; the second element is discarded.
            if (resolveResult.first.isNotEmpty()) {
                validFragments.add(Pair(fragment, resolveResult.first))
            }
        }
        
        // visibleFragments is passed in full, including the fragments filtered out above,
        // alongside the validated pairs.
        val task = SwitchRunnable(validFragments, visibleFragments, activity, callback, 7)
        val handler = ThreadPool.mainHandler
        ViewUtils.postRunnable(handler, task)
    }

    /**
     * A throwable that ExceptionFilter.isIgnorable accepts is swallowed, so the failed pass simply
     * ends; any other throwable is rethrown to the caller.
     */
    override fun run() {
        TraceLogger.begin("VTreePrepareManager@7580.autoTagFragmentPage$1")
        try {
            tagVisibleFragments()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("VTreePrepareManager@7580.autoTagFragmentPage$1")
    }
}
