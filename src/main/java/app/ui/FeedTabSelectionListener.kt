/*
 * Shows the video guide assembly only when the second tab name is "For You", and only while its
 * feed-tab flag is set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem

class FeedTabSelectionListener(private val assembly: EcSearchNoCartFeedVideoGuideAssem) :
    KeyValueSink {

    override fun onSelectionChanged(selectedTabName: String, name: String) {
        if (assembly.feedTabEnabled) {
            assembly.setVisible(name == "For You")
        }
    }
}
