/*
 * Reports whether a resource item has both its icon and path empty.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

object BlankResourceChecker {

    @JvmStatic
    fun isBlankResource(resourceItem: ResourceItem): Boolean {
        // Exact match only: whitespace or null values do not count as blank.
        return resourceItem.icon == "" && resourceItem.path == ""
    }
}
