/*
 * Pairs a feed category with a view held weakly, so it can be collected.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference

internal data class CategorizedFeedView(
    val category: FeedCategory,
    val view: WeakReference<View>
)
