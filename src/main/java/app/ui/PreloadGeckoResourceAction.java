/*
 * Coroutine body that preloads one of two static resources under a fixed resource group, picking
 * the dark or light name from the current theme. It never suspends and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.chore.SmartReplyGeckoHelper$preloadGeckoResource$1", f = "SmartReplyGeckoHelper.kt", l = {}, m = "invokeSuspend")
public final class PreloadGeckoResourceAction extends SuspendLambda implements Function2 {
    public PreloadGeckoResourceAction(Continuation<? super PreloadGeckoResourceAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadGeckoResourceAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Continuation continuation = (Continuation) completion;
        // create is skipped here; the first argument is unused, and a new instance runs with Unit
        // as input.
        return new PreloadGeckoResourceAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartReplyGeckoHelper@f0e7.preloadGeckoResource$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown before preloading.
        ResultUtils.throwOnFailure(obj);
        // In dark mode the name ends in _dark, otherwise in _light.
        String str = StickerCache.isDarkMode() ? "create_bot_intro_static_dark" : "create_bot_intro_static_light";
        StickerCache.preloadResource("mt_dm_bot_resource", str, "", null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartReplyGeckoHelper@f0e7.preloadGeckoResource$1");
        return unit;
    }
}
