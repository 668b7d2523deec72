/*
 * Text-to-speech source that reuses earlier generated audio: a key made from the text, the speaker
 * name and the encoded tone flag looks up a cached file path, and an existing file is reported to
 * the callback at once. Otherwise generation runs through Text2AudioFunction on the IO dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.ITTSCallback;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public final class CacheTextToAudio implements TextToAudioSource {

    public final ConcurrentHashMap<String, String> cacheMap;

    public CacheTextToAudio(ConcurrentHashMap<String, String> map) {
        this.cacheMap = map;
    }

    @Override
    public final Object createAudio(String speakerName, String speakerId, String text, String audioPath, boolean tone, boolean isStream, ITTSCallback callback, Continuation<? super Unit> continuation) {
        String encodeFlag;
        StringBuilder append = StringBuilderOpt.obtain().append(text).append(speakerName);
        encodeFlag = TextToSpeechRequests.encodeFlag(tone);
        String key = StringBuilderOpt.release(append.append(encodeFlag));
        String cachePath = this.cacheMap.get(key);
        // A cached path whose file no longer exists counts as a miss, so that audio is generated
        // again.
        if (cachePath == null || !new AppFile(cachePath).exists()) {
            Object withContext = CoroutineLauncher6.withContext(continuation, CoroutineDispatchers.IO, new Text2AudioFunction(text, speakerName, tone, this, callback, audioPath, null));
            // Returns the suspension marker when the IO work suspends, otherwise Unit.
            return withContext == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withContext : Unit.INSTANCE;
        }
        callback.onSuccess(0, new AppFile(cachePath), null, null);
        return Unit.INSTANCE;
    }
}
