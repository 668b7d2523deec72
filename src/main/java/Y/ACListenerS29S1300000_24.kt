/*
 * Handles two kinds of click with one listener class and picks the handler from a fixed type code.
 * Type 0 logs a PGC sound click and routes to the music detail page. Type 1 sets a sheet dismiss
 * callback, reports the enter method and tracks an aweme click event. The three Any? slots mean
 * different things for each type, and each handler casts them to the classes it expects.
 */
package Y

import android.view.View
import android.widget.LinearLayout
import app.ui.AccountServices
import app.ui.AwemeClickEvent
import app.ui.DanmakuSettings
import app.ui.EventTracker31
import app.ui.ExperimentFlag5
import app.ui.HostActivity
import app.ui.MusicEventLogger
import app.ui.SheetHelper
import app.ui.SuccessSheetState
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoAssem
import java.util.UUID

/**
 * For type 0, sound must be a MatchedPGCSoundInfo, assem a MusicPgcMetaInfoAssem and host a
 * HostActivity. For type 1, sound is a LinearLayout or null, assem a HostActivity or null and host
 * an Aweme or null. A slot of the wrong class throws a ClassCastException on click.
 */
open class ACListenerS29S1300000_24(
    var sound: Any?,
    var assem: Any?,
    var host: Any?,
    var enterMethod: String?,
    val type: Int
): View.OnClickListener {

    companion object {
        @JvmStatic
        fun clickMusicDetail(listener: ACListenerS29S1300000_24, view: View?) {

            // While the experiment flag reads 4, the click does nothing: it logs nothing and does
            // not navigate.
            if (ExperimentFlag5.value() == 4) {
                return
            }
            val musicReleaseInfo = (listener.sound as MatchedPGCSoundInfo).musicReleaseInfo
            // A null release info counts as not a new release.
            val isNewRelease = (musicReleaseInfo != null && musicReleaseInfo.isNewReleaseSong)
            MusicEventLogger.logPgcClick(
                (listener.sound as MatchedPGCSoundInfo).id,
                listener.enterMethod,
                (listener.assem as MusicPgcMetaInfoAssem).prop.value as String?,
                isNewRelease,
                isNewRelease
            )
            // Each click gets a fresh random process_id, which is passed along with the route.
            val randomUUID = UUID.randomUUID().toString()
            val buildRoute = SmartRouter.buildRoute(listener.host as HostActivity, "aweme://music/detail/")
            buildRoute.withParam("id", (listener.sound as MatchedPGCSoundInfo).id)
            buildRoute.withParam("process_id", randomUUID)
            buildRoute.open()

        }

        @JvmStatic
        fun trackAwemeClick(listener: ACListenerS29S1300000_24, view: View?) {

            val pnsPageId = TuxSheet._pnsPageId
            SheetHelper.setViewDismissCallback(listener.sound as LinearLayout?, SuccessSheetState)
            val danmakuSettings = DanmakuSettings.instance
            danmakuSettings.reportEnterMethod(
                listener.assem as HostActivity?,
                listener.enterMethod,
                listener.host as Aweme?
            )
            val aweme = listener.host as Aweme?
            val str = aweme?.aid ?: ""
            // The author uid falls back to an empty string for the event field, while authorUid2
            // keeps null so the self-author check below compares the raw value.
            val authorUid: String
            if (aweme != null) {
                authorUid = getAuthorUid(aweme) ?: ""
            } else {
                authorUid = ""
            }
            val curUserId = AccountServices.getAccountService().userService().curUserId
            val authorUid2: String?
            if (aweme != null) {
                authorUid2 = getAuthorUid(aweme)
            } else {
                authorUid2 = null
            }
            EventTracker31.track(
                AwemeClickEvent(
                    listener.enterMethod,
                    str,
                    authorUid,
                    curUserId,

                        authorUid2 == AccountServices.getAccountService().userService().curUserId
                )
            )

        }
    }

    // Dispatches to the handler selected by [type]
    final override fun onClick(view: View?) {
        // Types other than 0 and 1 reach the empty branch, so the click is ignored.
        return when(type) {
            0 -> clickMusicDetail(this, view)
            1 -> trackAwemeClick(this, view)
            else -> {}
        }
    }
}
