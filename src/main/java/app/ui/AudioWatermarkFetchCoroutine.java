/*
 * Builds an AudioWatermarkInfo from optional TTS and voice-change creator data and hands it to the
 * onResult callback, inside a non-suspending Kotlin suspend lambda. The flag, id lists and name
 * string live in holder objects supplied by the caller and shared by every instance create makes.
 * invokeSuspend therefore both mutates them and passes their current values on. When neither info
 * reports a creator voice, the holders are left untouched and their existing values are reported.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.AudioWatermarkInfo;
import com.ss.android.ugc.aweme.services.audio.TtsCreatorInfo;
import com.ss.android.ugc.aweme.services.audio.VcCreatorInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.watermark.AudioWatermarkServiceImpl$fetchAudioWatermarkInfo$1$1", f = "AudioWatermarkServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class AudioWatermarkFetchCoroutine extends SuspendLambda implements Function2 {
    public final TtsCreatorInfo ttsInfo;
    public final VcCreatorInfo vcInfo;
    public final BooleanHolder hasCreatorVoice;
    public final ValueBox<List<String>> ttsCreatorIds;
    public final ValueBox<List<String>> vcCreatorIds;
    public final ValueBox<String> creatorNames;
    public final Function1<AudioWatermarkInfo, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TtsCreatorInfo ttsCreatorInfo = this.ttsInfo;
        // The fast path needs both infos to be null or to report no creator voice; one true flag
        // is enough to take the collecting path below.
        if ((ttsCreatorInfo == null || !ttsCreatorInfo.getHasTtsCreatorVoice()) && ((vcInfo == null || !vcInfo.getHasVcCreatorVoice()))) {
            this.onResult.invoke(new AudioWatermarkInfo(this.hasCreatorVoice.element, this.creatorNames.element, this.ttsCreatorIds.element, this.vcCreatorIds.element));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo$1$1");
            return unit;
        }
        // From here on at least one info reported a creator voice, so the flag is set true.
        this.hasCreatorVoice.element = true;
        // A LinkedHashSet drops duplicate names across both lists while keeping first-seen order,
        // with TTS names before voice-change names.
        HashSet linkedHashSet = new LinkedHashSet();
        TtsCreatorInfo ttsCreatorInfo2 = this.ttsInfo;
        // Ids and names are copied from each non-null info even when that info's own voice flag is
        // false.
        if (ttsCreatorInfo2 != null) {
            this.ttsCreatorIds.element = ttsCreatorInfo2.getTtsCreatorIdsList();
            Iterator<?> it = this.ttsInfo.getTtsCreatorUserNameList().iterator();
            while (it.hasNext()) {
                linkedHashSet.add(it.next());
            }
        }
        VcCreatorInfo vcCreatorInfo = this.vcInfo;
        if (vcCreatorInfo != null) {
            this.vcCreatorIds.element = vcCreatorInfo.getVcCreatorIdsList();
            Iterator<?> it2 = this.vcInfo.getVcCreatorUserNameList().iterator();
            while (it2.hasNext()) {
                linkedHashSet.add(it2.next());
            }
        }
        Iterator<String> it3 = linkedHashSet.iterator();
        while (it3.hasNext()) {
            // Each distinct name is appended after the existing text, followed by a comma and a
            // space. Example: TTS names [a, b] and voice-change names [b, c] give the set a, b, c,
            // so the text gains a, b, c and a trailing comma and space.
            this.creatorNames.element = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.creatorNames.element).append(it3.next()).append(", "));
        }
        // Reports the updated holder values; the id list for a null info keeps whatever its holder
        // held before.
        this.onResult.invoke(new AudioWatermarkInfo(this.hasCreatorVoice.element, this.creatorNames.element, this.ttsCreatorIds.element, this.vcCreatorIds.element));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AudioWatermarkServiceImpl@9fc7.fetchAudioWatermarkInfo$1$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioWatermarkFetchCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AudioWatermarkFetchCoroutine(TtsCreatorInfo ttsCreatorInfo, VcCreatorInfo vcCreatorInfo, BooleanHolder booleanHolder, ValueBox<List<String>> valueBox, ValueBox<List<String>> valueBox2, ValueBox<String> valueBox3, Function1<? super AudioWatermarkInfo, Unit> function1, Continuation<? super AudioWatermarkFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.ttsInfo = ttsCreatorInfo;
        this.vcInfo = vcCreatorInfo;
        this.hasCreatorVoice = booleanHolder;
        this.ttsCreatorIds = valueBox;
        this.vcCreatorIds = valueBox2;
        this.creatorNames = valueBox3;
        this.onResult = (Function1<AudioWatermarkInfo, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudioWatermarkFetchCoroutine(this.ttsInfo, this.vcInfo, this.hasCreatorVoice, this.ttsCreatorIds, this.vcCreatorIds, this.creatorNames, this.onResult, (Continuation) continuation);
    }
}
