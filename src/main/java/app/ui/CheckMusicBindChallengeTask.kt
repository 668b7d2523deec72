/*
 * Resolves full music details for a MusicModel, first from the shared MusicResolver cache and
 * otherwise from MusicApi, then reports to a callback. onStart and onMusicChecked both run on the
 * main thread around the lookup. onMusicChecked fires even when nothing was found or the fetch
 * failed, and the model is marked as fetched in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.api.MusicApi
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckMusicBindChallengeTask(
    private val callback: MusicChallengeCallback<MusicModel>,
    private val model: MusicModel
) {
    suspend fun checkMusicBindChallenge() {
        TraceSection.begin(
            "MusicChallengeHelper@3b87.checkMusicBindChallenge$1"
        )

        withContext(Dispatchers.Main) {
            callback.onStart()
        }

        val cache = MusicResolver.cache

        // On a cache hit the music is copied from the cache, so no request is made and the login
        // check below is skipped.
        if (cache[model.musicId] != null) {
            model.music = cache[model.musicId]
        } else {
            // Unlimited music from collection type 4 is only fetched for logged-in users
            val isUnlogged =
                model.music != null &&
                        model.isUnlimitedMusic &&
                        model.fromCollectionType == 4 &&
                        pluggableSpi(IAccountService::class.java)?.getUserService()?.isLogin() != true

            if (!isUnlogged) {
                // A failed fetch is swallowed, so model.music keeps its earlier value and nothing
                // is cached.
                try {
                    val music = MusicApi.fetchMusicDetail(0, model.musicId).music
                    model.music = music
                    cache[model.musicId] = music
                } catch (e: Throwable) {
                }
            }
        }

        model.setMusicDetailFetched(true)
        model.strongBeatUrl = model.music?.strongBeatUrl

        withContext(Dispatchers.Main) {
            callback.onMusicChecked(model)
        }

        TraceSection.end(
            "MusicChallengeHelper@3b87.checkMusicBindChallenge$1"
        )
    }
}
