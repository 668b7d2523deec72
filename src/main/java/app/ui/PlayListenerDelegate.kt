/*
 * Implements PlayerControl6 without real playback and turns its calls into OnUIPlayListener
 * events. currentAweme remembers the last prepared or resumed item, so pause and resume can refer
 * to it. Events go only to the listener set by addUiListener, and each call is dropped while none
 * is set. reset and setSurface do nothing.
 */
package app.ui

import android.view.Surface
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener

class PlayListenerDelegate : PlayerControl6 {
    private var currentAweme: Aweme? = null
    private var listener: OnUIPlayListener? = null
    override fun prepare(aweme: Aweme, friendsV3PlayExtra: FriendsV3PlayExtra) {
        // An aweme without an aid is ignored: no events are sent and currentAweme is unchanged.
        if (aweme.aid == null) {
            return
        }
        // Prepare reports the first frame at once, then reports buffering as complete (100).
        this.listener?.onRenderFirstFrame(aweme.aid, null)
        this.currentAweme = aweme
        var onUIPlayListener: OnUIPlayListener? = this.listener
        if (onUIPlayListener != null) {
            onUIPlayListener.onBufferedPercent(aweme.aid, 100L, 100)
        }
    }

    override fun pause(friendsFeedCell: FriendsFeedCell) {
        val onUIPlayListener: OnUIPlayListener? = this.listener
        if (onUIPlayListener != null) {
            val aweme: Aweme? = this.currentAweme
            // The aid comes from the stored aweme, not from the cell. Before any prepare or resume
            // it is null.
            onUIPlayListener.onPausePlay(aweme?.aid, null)
        }
    }

    override fun reset(str: String) {
    }

    override fun resume(aweme: Aweme, friendsV3PlayExtra: FriendsV3PlayExtra, friendsFeedCell: FriendsFeedCell?) {
        // A null cell makes resume a no-op.
        if (aweme.aid != null && friendsFeedCell != null) {
            val aid = aweme.aid
            val aweme2 = this.currentAweme
            // If the aid matches, this is a plain resume. A different aid is handled like a new
            // item and gets a first-frame event.
            if (aid.equals(aweme2?.aid)) {
                this.listener?.onResumePlay(aweme.aid, null)
                this.currentAweme = aweme
                return
            }
            this.listener?.onRenderFirstFrame(aweme.aid, null)
            this.currentAweme = aweme
        }
    }

    override fun setSurface(surface: Surface?) {
    }

    override fun addUiListener(onUIPlayListener: OnUIPlayListener) {
        this.listener = onUIPlayListener
    }
}
