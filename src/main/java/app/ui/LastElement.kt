/*
 * Sticky element whose id is "last_" plus its factory's hash code, so elements built from the same
 * factory instance compare equal.
 */
package app.ui

import android.content.Context
import android.view.View

class LastElement(
    viewFactory: (Context) -> View?
) : BaseElement("last_" + viewFactory.hashCode(), viewFactory, true)
