/*
 * Routes image-load callbacks for a video cell's cover to one of two owners chosen by kind: 0
 * treats owner as a FriendsV3RepostCardVideoContentAssem, 1 as a FriendsV3VideoAssem. Only
 * onViewLoadFailed and onFinalImageSet do any work, and the other callbacks reach empty bodies.
 * Both working paths log the player's current source id, then call showCoverIfMatched with that id
 * when the player is playing. A failed load with no playback shows the owner's retry view instead.
 * Any other kind makes every callback a no-op, and an owner of the wrong type for its kind throws
 * ClassCastException at the first working callback.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3VideoAssem
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * kind is fixed at construction and checked on every callback; owner is stored untyped and cast on
 * each use, so one class can serve both owner types.
 */
class CoverImageListener4<T>(
    private var owner: T,
    private val kind: Int,
) : ImageRequestListener3 {
    /**
     * Both kinds forward to empty bodies, so this callback has no effect.
     */
    override fun onLoadFailed(uri: Uri, throwable: Throwable?) {
        if (this.kind == 0) onLoadFailed0(uri, throwable)
        if (this.kind == 1) onLoadFailed1(uri, throwable)
    }

    override fun onViewReset(uri: Uri, view: View) {
        if (this.kind == 0) onViewReset0(uri, view)
        if (this.kind == 1) onViewReset1(uri, view)
    }

    override fun onViewLoadFailed(
        uri: Uri,
        targetView: View,
        throwable: Throwable?,
    ) {
        if (this.kind == 0) onViewLoadFailed0(uri, targetView, throwable)
        if (this.kind == 1) onViewLoadFailed1(uri, targetView, throwable)
    }

    override fun onFinalImageSet(
        uri: Uri,
        targetView: View,
        imageInfo: ImageSize?,
        animatable: Animatable?,
    ) {
        if (this.kind == 0) onFinalImageSet0(uri, targetView, imageInfo, animatable)
        if (this.kind == 1) onFinalImageSet1(uri, targetView, imageInfo, animatable)
    }

    override fun onSubmit(uri: Uri) {
        if (this.kind == 0) onSubmit0(uri)
        if (this.kind == 1) onSubmit1(uri)
    }

    override fun onIntermediateImageSet(
        uri: Uri,
        imageInfo: ImageSize?,
    ) {
        if (this.kind == 0) onIntermediateImageSet0(uri, imageInfo)
        if (this.kind == 1) onIntermediateImageSet1(uri, imageInfo)
    }

    private fun onLoadFailed1(uri: Uri, throwable: Throwable?) {
    }

    private fun onLoadFailed0(uri: Uri, throwable: Throwable?) {
    }

    private fun onViewReset1(uri: Uri, view: View) {
    }

    private fun onViewReset0(uri: Uri, view: View) {
    }

    /**
     * The source id is read through null-safe calls, so a null player ability or manager logs
     * curSourceId=null rather than failing.
     */
    private fun onViewLoadFailed0(uri: Uri, targetView: View, throwable: Throwable?) {
        FriendsLogger.logDebug(
            "FriendsV3RepostVideoContentAssem",
            "onFailed for cover, uri=$uri, curSourceId=${(owner as FriendsV3RepostCardVideoContentAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId()}, throwableMsg=${throwable?.message}"
        )
        // Comparing isPlaying() with true counts a null player ability as not playing, which sends
        // that case to the retry view.
        if ((owner as FriendsV3RepostCardVideoContentAssem).getPlayerAbility()?.isPlaying() == true) {
            (owner as FriendsV3RepostCardVideoContentAssem).showCoverIfMatched((owner as FriendsV3RepostCardVideoContentAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId())
        } else {
            (owner as FriendsV3RepostCardVideoContentAssem).showRetryView(
                AwS552S0100000_25(owner as FriendsV3RepostCardVideoContentAssem, 708)
            )
        }
    }

    /**
     * Same steps as onViewLoadFailed0 for a FriendsV3VideoAssem owner; only the log tag and the
     * integer given to AwS552S0100000_25 differ.
     */
    private fun onViewLoadFailed1(uri: Uri, targetView: View, throwable: Throwable?) {
        FriendsLogger.logDebug(
            "FriendsV3VideoAssem",
            "onFailed for cover, uri=$uri, curSourceId=${(owner as FriendsV3VideoAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId()}, throwableMsg=${throwable?.message}"
        )
        if ((owner as FriendsV3VideoAssem).getPlayerAbility()?.isPlaying() == true) {
            (owner as FriendsV3VideoAssem).showCoverIfMatched((owner as FriendsV3VideoAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId())
        } else {
            (owner as FriendsV3VideoAssem).showRetryView(
                AwS552S0100000_25(owner as FriendsV3VideoAssem, 728)
            )
        }
    }

    private fun onFinalImageSet1(
        uri: Uri,
        targetView: View,
        imageInfo: ImageSize?,
        animatable: Animatable?,
    ) {
        FriendsLogger.logInfo(
            "FriendsV3VideoAssem",
            "onComplete for cover, uri=$uri, curSourceId=${(owner as FriendsV3VideoAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId()}"
        )
        // Unlike the failure path there is no else branch: a finished cover while the player is
        // idle or null only logs.
        if ((owner as FriendsV3VideoAssem).getPlayerAbility()?.isPlaying() == true) {
            (owner as FriendsV3VideoAssem).showCoverIfMatched((owner as FriendsV3VideoAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId())
        }
    }

    private fun onFinalImageSet0(
        uri: Uri,
        targetView: View,
        imageInfo: ImageSize?,
        animatable: Animatable?,
    ) {
        FriendsLogger.logInfo(
            "FriendsV3RepostVideoContentAssem",
            "onComplete for cover, uri=$uri, curSourceId=${(owner as FriendsV3RepostCardVideoContentAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId()}"
        )

        // Matches onFinalImageSet1 for the repost owner; with no playback, the loaded cover is
        // left as it is.
        if ((owner as FriendsV3RepostCardVideoContentAssem).getPlayerAbility()?.isPlaying() == true) {
            (owner as FriendsV3RepostCardVideoContentAssem).showCoverIfMatched((owner as FriendsV3RepostCardVideoContentAssem).getPlayerAbility()?.getPlayerManager()?.getCurSourceId())
        }
    }

    /**
     * onSubmit and onIntermediateImageSet are no-ops for both kinds.
     */
    private fun onSubmit1(uri: Uri) {
    }

    private fun onSubmit0(uri: Uri) {
    }

    private fun onIntermediateImageSet1(uri: Uri, imageInfo: ImageSize?) {
    }

    private fun onIntermediateImageSet0(uri: Uri, imageInfo: ImageSize?) {
    }
}
