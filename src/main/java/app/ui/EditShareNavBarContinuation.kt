/*
 * Opens a trace section, then collects the fragment's searchStateHolder into a
 * FlowCollectorAdapter built from the nav bar, the fragment and 4.
 */
package app.ui

import Y.FlowCollectorAdapter
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment

suspend fun initTuxNavBar(fragment: EditShareSelectFragment, bar: TuxNavBar) {
    TraceSection.begin("EditShareSelectFragment@a63b.initTuxNavBar\$2")
    // Collecting never completes normally.
    fragment.searchStateHolder.collect(FlowCollectorAdapter(bar, fragment, 4))
}
