/*
 * Keeps the fragment and a random client id made once per instance, and lazily builds a
 * HistoryListHierarchyData from enterFrom, that id and an empty scene.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.series.feed.mylist.HistoryListFragment
import java.util.UUID

class HistoryListDelegate(fragment: HistoryListFragment, val enterFrom: String) {
    val fragment: Fragment = fragment
    val clientId = UUID.randomUUID().toString()
    val lazyValue = LazyFactory.create { HistoryListHierarchyData(enterFrom, clientId, "") }
}
