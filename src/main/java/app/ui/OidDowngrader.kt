/*
 * Lets a pluggable resolver supply an oid for an activity or fragment that has none yet, and
 * reports it through TracingUtil.reportElementOid. Both methods return early for a class in
 * skipClasses, for a target whose tag already holds a non-empty oid, when no resolver is set, or
 * when the resolved oid is null or empty.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS593S0100000_31

object OidDowngrader {
    @JvmField
    var resolver: PageResolver? = null

    /**
     * Classes are matched by exact runtime class, so a subclass of a listed class is not skipped;
     * FragmentTagTask checks the same set.
     */
    @JvmField
    val skipClasses: MutableSet<Class<*>> = LinkedHashSet()

    @JvmStatic
    fun downgradeActivityOid(activity: Activity) {
        if (skipClasses.contains(activity.javaClass)) return
        
        val tag = ViewNodeUtils.getTag(activity)
        val oid = tag?.oid
        if (oid != null && oid.isNotEmpty()) return
        
        // resolved.first is the oid and resolved.second is only logged, as the type; the whole
        // pair is also wrapped and passed along with the report.
        resolver?.let {
            val resolved = it.resolveActivity(activity)
            if (resolved != null && resolved.first.length > 0) {
                if (EventHub2.logEnabled) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Activity oid downgraded. Activity=").append(activity)
                            .append(", oid=").append(resolved.first).append(", type=").append(resolved.second)
                    )
                }
                TracingUtil.reportElementOid(activity, resolved.first, AwS593S0100000_31(resolved, 71))
            }
        }
    }

    @JvmStatic
    fun downgradeFragmentOid(fragment: Fragment) {
        if (skipClasses.contains(fragment.javaClass)) return
        
        val tag = ViewNodeUtils.getTag(fragment)
        val oid = tag?.oid
        if (oid != null && oid.isNotEmpty()) return
        
        resolver?.let {
            val resolved = it.resolveFragment(fragment)
            if (resolved != null && resolved.first.length > 0) {
                if (EventHub2.logEnabled) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Fragment oid downgraded. fragment=")
                            .append(fragment.javaClass.simpleName).append(", oid=").append(resolved.first)
                            .append(", type=").append(resolved.second)
                    )
                }
                TracingUtil.reportElementOid(fragment, resolved.first, AwS593S0100000_31(resolved, 72))
            }
        }
    }
}
