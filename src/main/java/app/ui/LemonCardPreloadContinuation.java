/*
 * Coroutine body that asks a GeckoMultiClient to check one named channel for updates, reporting
 * through the captured PackageUpdateListener. It maps the access key to a single TargetChannel
 * carrying $channelName and looks up the client for that key through ChannelParser. checkUpdate is
 * called only when a client exists; otherwise the body completes quietly. invoke clones the body
 * through create and runs it once, with no suspension.
 */
package app.ui;

import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.Collections;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.lemon.util.LemonCardUtil$preloadResources$1", f = "LemonCardUtil.kt", l = {}, m = "invokeSuspend")
public final class LemonCardPreloadContinuation extends SuspendLambda implements Function2 {
    public final String $channelName;
    public final PackageUpdateListener $listener;

    public LemonCardPreloadContinuation(String str, PackageUpdateListener packageUpdateListener, Continuation<? super LemonCardPreloadContinuation> ks) {
        super(2, (Continuation) ks);
        this.$channelName = str;
        this.$listener = packageUpdateListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new LemonCardPreloadContinuation(this.$channelName, this.$listener, (Continuation) ks);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LemonCardPreloadContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LemonCardUtil@94ea.preloadResources$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Reading the static INSTANCE field makes sure the loader class is initialised before the
        // access key is read.
        Lemon8AnchorLoader.INSTANCE.getClass();
        String accessKey = AccessKeyProvider.getAccessKey();
        HashMap hashMap = new HashMap();
        CheckRequestBodyModel.TargetChannel targetChannel = new CheckRequestBodyModel.TargetChannel();
        targetChannel.channelName = this.$channelName;
        // singletonList places exactly one target channel under the key, so only $channelName is
        // checked.
        hashMap.put(accessKey, Collections.singletonList(targetChannel));
        GeckoMultiClient client = ChannelParser.getClient(AccessKeyProvider.getAccessKey());
        // With a null client no check is made, and the listener receives no callback at all.
        if (client != null) {
            client.checkUpdate(hashMap, this.$listener);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LemonCardUtil@94ea.preloadResources$1");
        return unit;
    }
}
