/*
 * Collects sound effect groups from local storage and, when needed, from the remote repository,
 * then passes both lists to the model. A stored last-fetch time decides whether the cache window
 * has expired, and that time is reset whenever a refresh is decided.
 */
package app.ui

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel
import com.bytedance.ttnet.TTNetInit

internal suspend fun fetchDataSuspendLambda(
    model: SoundEffectViewModel,
    localEffects: MutableList<EffectGroup<SoundEffect>>,
    remoteEffects: MutableList<EffectGroup<SoundEffect>>
) {
    TraceLogger.begin("SoundEffectViewModel@1990.fetchDataNew\$1\$2")

    val local = model.repository.loadLocalSoundEffects()
    if (local.any { it.effects.isNotEmpty() }) {
        localEffects.addAll(local)
    }

    val time = BeautyPreferences.lastFetchTime
    val lastFetchedAt = time.get()?.toLongOrNull()

    val now = System.currentTimeMillis()
    // The cache counts as fresh while lastFetchedAt + cacheDurationMs >= now; a missing or
    // unparsable stored time forces a refresh.
    if (lastFetchedAt != null && lastFetchedAt + model.cacheDurationMs >= now) {
        model.needsRefresh = false
    } else {
        model.needsRefresh = true
        time.set(now.toString())
    }

    // The remote fetch runs when nothing local was kept, or when a refresh is due and the
    // connection type value exceeds 4.
    if (localEffects.isEmpty() || (model.needsRefresh && TTNetInit.getEffectiveConnectionType() > 4)) {
        remoteEffects.addAll(model.repository.fetchRemoteSoundEffects())
        model.refreshEffects(localEffects, remoteEffects)
    }

    TraceLogger.end("SoundEffectViewModel@1990.fetchDataNew\$1\$2")
}
