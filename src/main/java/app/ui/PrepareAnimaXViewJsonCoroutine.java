/*
 * A coroutine body that loads an animation JSON file for a resource key and directory, fills in a
 * local path, and posts the text to an EnigmaAnimationView as a runnable. The constructor captures
 * the score source, key, directory, target view and loop flag. create copies these into a fresh
 * instance for each continuation, and invoke builds one and runs invokeSuspend straight away.
 * invokeSuspend has no suspension points and returns Unit on both of its paths.
 */
package app.ui;

import Y.ARunnableS1S1110000_13;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.matchv2.component.basic.LiveMatchBasicScoreComponent$prepareAnimaXViewJson$1", f = "LiveMatchBasicScoreComponent.kt", l = {}, m = "invokeSuspend")
public final class PrepareAnimaXViewJsonCoroutine extends CoroutineLambda implements Function2 {
    public final String $resourceDir;
    public final String $resourceKey;
    public final MatchScoreView $scoreSource;
    public final EnigmaAnimationView $targetView;
    public final boolean $loop;

    public PrepareAnimaXViewJsonCoroutine(MatchScoreView matchScoreView, String str, String str2, EnigmaAnimationView enigmaAnimationView, boolean z, CoroutineContinuation<? super PrepareAnimaXViewJsonCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$scoreSource = matchScoreView;
        this.$resourceKey = str;
        this.$resourceDir = str2;
        this.$targetView = enigmaAnimationView;
        this.$loop = z;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PrepareAnimaXViewJsonCoroutine(this.$scoreSource, this.$resourceKey, this.$resourceDir, this.$targetView, this.$loop, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Reads resourceDir plus the platform separator plus data.json for the key; for example,
        // the directory "anim" on Android gives "anim/data.json".
        String jsonContent = MatchScoreView.readGeckoJson(this.$resourceKey, StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(this.$resourceDir).append(File.separator).append("data.json")));
        // When there is no JSON, nothing is posted, but the trace section is still closed before
        // returning.
        if (jsonContent == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$1");
            return unit;
        }
        // Passes the text, the {local_path} token, the local path that GeckoResourceLoader returns
        // for this key and directory, and false to u.LJJI; the result is what gets posted to the
        // view.
        String jsonContent2 = u.LJJI(jsonContent, "{local_path}", GeckoResourceLoader.getLocalPath(this.$resourceKey, this.$resourceDir), false);
        EnigmaAnimationView targetView = this.$targetView;
        HandlerHook.viewPost(targetView, new ARunnableS1S1110000_13(targetView, jsonContent2, this.$loop, 0));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$1");
        return unit;
    }
}
