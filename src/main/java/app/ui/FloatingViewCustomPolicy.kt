/*
 * Abstract share page strategy that always uses the CUSTOMIZE layout at priority 300 and delegates
 * visibility to isViewVisible.
 */
package app.ui

import android.view.View

abstract class FloatingViewCustomPolicy : SharePageStrategy() {

    override val layoutMode: LayoutMode10
        get() = LayoutMode10.CUSTOMIZE

    override val priority: Int
        get() = 300

    override val visibilityCheck: (View) -> Boolean
        get() = { view -> isViewVisible(view) }

}
