/*
 * Runs the draft load under a timeout that IconSizeConfig2's setting gives in milliseconds. A
 * timeout or any other exception is swallowed, so the trace section still ends.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import kotlinx.coroutines.withTimeout

public suspend fun DraftInitDelayCoroutine(assem: MusicDraftAssem, params: DraftQueryParams, flag: Boolean): Unit {
    TraceSection.begin("MusicDraftAssem@abb.initData\$1\$1")
    try {
        val value: Long = (IconSizeConfig2.setting.value as Number).toLong()
        withTimeout(value, { DraftLoadCoroutine(assem, params, flag) })
    } catch (e: Exception) {
    }
    TraceSection.end("MusicDraftAssem@abb.initData\$1\$1")
}
