/*
 * Bundles the four callbacks of a camera mode change. Two lay out the cover and target views for a
 * ChangeModeEvent and return a Float, one builds the AnimatorSet, and one starts a motion curve.
 * Equality, hashing and toString all use the same four properties, so two instances are equal only
 * when every callback is equal.
 */
package app.ui

import android.animation.AnimatorSet
import android.view.View

// The constructor takes the callbacks in a different order than equals/hashCode/toString list them.
class ChangeCameraModeActions(onCreateAnimatorSet: CreateAnimatorSetFunction, onStartMotionCurve: StartMotionCurveFunction, onLayoutCoverView: LayoutCoverViewFunction, onLayoutTargetView: LayoutTargetViewFunction) {
    /**
     * Each typed callback interface is stored under a plain Kotlin function type, so callers
     * invoke it like a lambda.
     */
    val onLayoutCoverView: Function2<View, ChangeModeEvent, Float> = onLayoutCoverView
    val onLayoutTargetView: Function2<View, ChangeModeEvent, Float> = onLayoutTargetView
    val onCreateAnimatorSet: Function1<ChangeModeEvent, AnimatorSet> = onCreateAnimatorSet
    val onStartMotionCurve: Function1<ChangeModeEvent, Unit> = onStartMotionCurve

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeCameraModeActions) {
            return false
        }
        if (onLayoutCoverView != other.onLayoutCoverView) {
            return false
        }
        if (onLayoutTargetView != other.onLayoutTargetView) {
            return false
        }
        if (onCreateAnimatorSet != other.onCreateAnimatorSet) {
            return false
        }
        if (onStartMotionCurve != other.onStartMotionCurve) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This combines the four hashes with the usual multiplier of 31, in the order equals
        // checks them, so equal instances always hash alike.
        return ((onLayoutCoverView.hashCode() * 31 + onLayoutTargetView.hashCode()) * 31 + onCreateAnimatorSet.hashCode()) * 31 + onStartMotionCurve.hashCode()
    }

    override fun toString(): String {
        return "ChangeCameraModeActions(onLayoutCoverView=$onLayoutCoverView, onLayoutTargetView=$onLayoutTargetView, onCreateAnimatorSet=$onCreateAnimatorSet, onStartMotionCurve=$onStartMotionCurve)"
    }
}
