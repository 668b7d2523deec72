/*
 * Accepts a layout when left is positive and it is anchored either by a positive bottom or by a
 * left or bottom interact baseline, or when top is exactly -10000.0 with left 0.0. For example,
 * left 12 with bottom 0 and a left baseline passes, while left 0 with top 5 fails.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel

object AnoleLayoutUtils {
    fun isInteractLayoutValid(layoutModel: AnoleComponentLayoutModel): Boolean{
        if (layoutModel.left > 0 && (layoutModel.bottom > 0
                    || layoutModel.bottomConstraint?.baseline == AnoleInteract.ANOLE_LEFT_INTERACT.interactName
                    || layoutModel.bottomConstraint?.baseline == AnoleInteract.ANOLE_BOTTOM_INTERACT.interactName)
        ) return true

        if (layoutModel.top == -10000.0 && layoutModel.left == 0.0) {
            return true
        }
        return false
    }
}
