/*
 * Subscribing starts the music-collection request and hands the emitter to the three handlers
 * given to LJJLJLI. The session's queries decide both the endpoint and one flag argument. A trace
 * session brackets the call.
 */
package app.ui

import Y.MusicCollectionCallback
import Y.MusicCollectionConsumer
import com.ss.android.ugc.aweme.favorites.business.music.raven.MusicCollectionRavenRequest

class MusicCollectionRavenObservable<T>(
    @JvmField val session: RavenRequestParam,
    @JvmField val request: MusicCollectionRavenRequest
) : _03aq<T> {

    override fun subscribe(emitter: _03sK<T>) {
        TraceLogger.beginSession("MusicCollectionRavenRequest@a733.request\$1")
        val uid = session.queries["to_uid"]
        // Example: a missing or empty to_uid selects the user's own collection path, and "123"
        // selects the other-user path.
        val url = if (uid.isNullOrEmpty()) "/aweme/v1/user/music/collect/" else "/aweme/v1/user/music/collect/other/"
        (request.api.value as MusicCollectionRavenRequest.MusicCollectionRavenApi).requestRaven(
            url,
            session.scene,
            "music_collection",
            null,
            if (url == "/aweme/v1/user/music/collect/" && SettingsManager2.getPrimaryProvider().getBoolean(31744, "offline_music_add_similar", true, false)) "1" else "0",
            session.queries
        ).LJJLJLI(
            MusicCollectionCallback(emitter as _0sgm<T>, session, 5),
            MusicCollectionConsumer(emitter as _0sgm<T>, 28),
            MusicCollectionCompleteAction(emitter as _0sgm<T>, 5)
        )
        TraceLogger.endSession("MusicCollectionRavenRequest@a733.request\$1")
    }
}
