/*
 * Provides view-id assignment, the debuggable flag and child measurement, all sharing state kept
 * on BulletinAnimationHost (idMap, nextId, debuggable). measureChild turns a child's layout params
 * into measure specs relative to the host's own size and padding. It then measures the child and
 * records the size on the params. isUnconstrained decides whether a child with no computable size
 * may fall back to wrap content.
 */
package app.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup

object MeasureUtils {
    /**
     * A known name returns its stored id, while a new one takes nextId and advances the counter.
     * If idMap is null nothing is stored, so every call returns a fresh id.
     */
    fun getOrAssignId(name: String): Int {
        BulletinAnimationHost.idMap?.get(name)?.let { return it }

        val id = BulletinAnimationHost.nextId
        BulletinAnimationHost.nextId = id + 1
        BulletinAnimationHost.idMap?.put(name, id)
        return id
    }

    fun isDebuggable(context: Context?): Boolean {
        // The flag is read from the application info once and cached. A null context before the
        // first read returns false without caching, and later contexts are ignored.
        if (BulletinAnimationHost.debuggable == null && context != null) {
            BulletinAnimationHost.debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }
        return BulletinAnimationHost.debuggable == true
    }

    fun measureChild(
        bulletin: BulletinAnimationHost,
        child: View,
        lp: CoordinatorLayoutParams2,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): Boolean {
        var widthMeasureSpec1 = widthMeasureSpec
        var heightMeasureSpec1 = heightMeasureSpec
        // -5: take the size from the layout params, or wrap content when nothing constrains it
        if (widthMeasureSpec == -5) {
            val widthValue = lp.computeWidth()
            if (!widthValue.isNaN()) {
                // The computed size is rounded to the nearest pixel (12.5 becomes 13).
                // getChildMeasureSpec then treats this non-negative value as an exact child size.
                widthMeasureSpec1 = Math.round(widthValue)
            } else {
                // Wrap content is used only when all four width constraint lists are
                // unconstrained. Otherwise the child is not measured, lp is left untouched and
                // false is returned.
                if (!(isUnconstrained(lp.widthConstraintA) &&
                            isUnconstrained(lp.widthConstraintB) &&
                            isUnconstrained(lp.widthConstraintC) &&
                            isUnconstrained(lp.widthConstraintD))
                ) {
                    return false
                }
                widthMeasureSpec1 = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        if (heightMeasureSpec == -5) {
            val heightValue = lp.computeHeight()
            if (!heightValue.isNaN()) {
                heightMeasureSpec1 = Math.round(heightValue)
            } else {
                if (!(isUnconstrained(lp.heightConstraintA) &&
                            isUnconstrained(lp.heightConstraintB) &&
                            isUnconstrained(lp.heightConstraintC) &&
                            isUnconstrained(lp.heightConstraintD))
                ) {
                    return false
                }
                heightMeasureSpec1 = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // For a MATCH_PARENT host, the child spec derives from the host's stored measure spec
        // minus padding. Otherwise it derives from an exact spec of the host's size, with no
        // padding removed. Example: an AT_MOST 300 spec with 20 padding and a wrap-content child
        // gives AT_MOST 280.
        child.measure(
            if (bulletin.myWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                ViewGroup.getChildMeasureSpec(
                    bulletin.myWidthMeasureSpec,
                    bulletin.paddingLeft + bulletin.paddingRight,
                    widthMeasureSpec1
                )
            } else {
                ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(bulletin.myWidth, View.MeasureSpec.EXACTLY),
                    0,
                    widthMeasureSpec1
                )
            },
            if (bulletin.myHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                ViewGroup.getChildMeasureSpec(
                    bulletin.myHeightMeasureSpec,
                    bulletin.paddingTop + bulletin.paddingBottom,
                    heightMeasureSpec1
                )
            } else {
                ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(bulletin.myHeight, View.MeasureSpec.EXACTLY),
                    0,
                    heightMeasureSpec1
                )
            }
        )
        // lp receives sizes only on this successful path, which is the only one returning true.
        lp.measuredWidth = child.measuredWidth
        lp.measuredHeight = child.measuredHeight
        return true
    }

    fun isUnconstrained(constraintList: ConstraintList?): Boolean {
        if (constraintList == null) {
            return true
        }

        // Only Constraint2 entries count, and one with a non-zero id makes the list constrained.
        // Other entry types are skipped, and an empty list counts as unconstrained.
        for (constraint in constraintList.constraints) {
            if (constraint !is Constraint2) {
                continue
            }
            if (constraint.id != 0) {
                return false
            }
        }
        return true
    }
}
