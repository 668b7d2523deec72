/*
 * Reacts to long-video and post-roll events for one mid-ad cell component, and acts only when the
 * event's video id matches the aid of the cell's current aweme. Slide and transition events that
 * match while a post-roll is showing pass the cell's aweme, with false, to setPostRollAweme. A
 * matching post-roll slide-away also restarts the post-roll and clears the shared postRollShown
 * flag. Long-video ad shows are logged only for mid-ad awemes, and a matching slide-away with no
 * post-roll showing releases the players.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.feed.assem.midad.MidAdCellComponent
import com.ss.android.ugc.aweme.feed.model.Aweme

class MidAdLongVideoListener(private val component: MidAdCellComponent) : MidAdListener {
    override fun onLongVideoSlideAway(longVideoAwemeId: String) {
        // The id check uses safe calls, so a cell with no aweme yields null and never matches the
        // non-null id passed in here.
        if (component.isPostRollShowing && longVideoAwemeId == component.adCellHolder.aweme?.aid) {
            CommentLogger.logDebug(
                component.componentId,
                "[onLongVideoSlideAway] aid=$longVideoAwemeId, component.id=${component.adCellHolder.aweme?.aid}"
            )

            component.setPostRollAweme(component.adCellHolder.aweme, false)
        }
    }

    override fun onLongVideoToPostRoll(longVideoAwemeId: String) {
        if (component.isPostRollShowing && longVideoAwemeId == component.adCellHolder.aweme?.aid) {
            CommentLogger.logDebug(
                component.componentId,
                "[onLongVideoToPostRoll] longAid=$longVideoAwemeId, component.id=${component.adCellHolder.aweme?.aid}"
            )
            component.setPostRollAweme(component.adCellHolder.aweme, false)
        }
    }

    override fun onPostRollToLongVideo(longVideoAwemeId: String) {
        if (component.isPostRollShowing && longVideoAwemeId == component.adCellHolder.aweme?.aid) {
            CommentLogger.logDebug(
                component.componentId,
                "[onPostRollToLongVideo] longAid=$longVideoAwemeId, component.id=${component.adCellHolder.aweme?.aid}"
            )
            component.setPostRollAweme(component.adCellHolder.aweme, false)
        }
    }

    override fun onLongVideoAdShow(aweme: Aweme) {
        if (component.isMidAdAweme(aweme)) {
            // Only mid-ad awemes with a non-null aid are logged; a null aid skips the log.
            aweme.aid?.let { AdStateLogger.log(ParamsBuilder(), it, "midroll_ads_long_video_show") }
        }
    }

    override fun onPostRollSlideAway(longVideoAwemeId: String?) {
        // Unlike the other handlers, this id is nullable, so a null id matches a cell whose aweme
        // or aid is null; for example, both null passes while a post-roll is showing.
        if (component.isPostRollShowing && (longVideoAwemeId == component.adCellHolder.aweme?.aid)) {
            CommentLogger.logDebug(
                component.componentId,
                "[onPostRollSlideAway] aid=$longVideoAwemeId, component.id=${component.adCellHolder.aweme?.aid}"
            )

            component.setPostRollAweme(component.adCellHolder.aweme, false)
            component.adCellHolder.aweme?.let {
                // The restart happens only if the cell still has an aweme, and its start offset is
                // taken from postRollPlayButtonDuration.
                component.startPostRoll(
                    it,
                    startMs = component.postRollPlayButtonDuration
                )
            }

            // Cleared after every matching slide-away, even when there was no aweme to restart.
            MidAdSlideTracker.postRollShown = false
        } else {
            if (!component.isPostRollShowing && longVideoAwemeId == component.adCellHolder.aweme?.aid) {
                // The release runs only while the network is reported available; otherwise the
                // component's player and the PlayerManager instance are left as they are.
                if (NetworkChecker.isNetworkAvailable()) {
                    PlayerManager.getInstance().release()
                    // The surface is detached before release, and the field is nulled afterwards
                    // so that later player?. calls do nothing.
                    component.player?.setSurface(null)
                    component.player?.release()
                    component.player = null
                }
            }
        }
    }
}
