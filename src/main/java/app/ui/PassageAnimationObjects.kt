/*
 * Bundles an optional animator set, child animator and runnable; createAnimator hands back the set
 * when it is not null, otherwise the child animator, which may itself be null. Equality compares
 * the three fields by equals.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class PassageAnimationObjects(
    val totalAnimator: AnimatorSet?,
    val childAnimator: ObjectAnimator?,
    val runnable: Runnable?
) : TrayAnimationFactory {
    override fun createAnimator(): Animator? {
        return if (totalAnimator == null) childAnimator else totalAnimator
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is PassageAnimationObjects) return false
        if (totalAnimator != obj.totalAnimator) return false
        if (childAnimator != obj.childAnimator) return false
        if (runnable != obj.runnable) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31, so objects equal under equals get
        // the same hash.
        var result = totalAnimator?.hashCode() ?: 0
        result = 31 * result + (childAnimator?.hashCode() ?: 0)
        result = 31 * result + (runnable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PassageAnimationObjects(totalAnimator=$totalAnimator, childAnimator=$childAnimator, runnable=$runnable)"
    }
}
