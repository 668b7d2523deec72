/*
 * Forwards each changed label list, together with the holder and the constant 39, to the main
 * thread.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.FeedLiveViewHolderNewV2
import kotlin.jvm.internal.AwS400S0200000_6

class LiveTagsCallback(val holder: FeedLiveViewHolderNewV2) : LabelListener {

    override fun onLabelsChanged(tags: java.util.ArrayList<String>?) {
        runOnMainThread(AwS400S0200000_6(holder, tags, 39))
    }
}
