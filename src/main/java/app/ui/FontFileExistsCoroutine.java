/*
 * A suspend lambda that reports whether a font item's file can be used. It returns true only when
 * EffectFileChecker reports the item's effect as ready and a file exists at extra.path. Any
 * exception gives false. The trace begin is matched by an end on each of the three return paths.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextFontBean$isFontFileExit$2", f = "EffectTextBean.kt", l = {}, m = "invokeSuspend")
public final class FontFileExistsCoroutine extends SuspendLambda implements Function2 {
    public final EffectTextFontItem source;

    public FontFileExistsCoroutine(EffectTextFontItem effectTextFontItem, Continuation<? super FontFileExistsCoroutine> continuation) {
        this.source = effectTextFontItem;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same font item; obj is ignored.
        return (Continuation<Unit>) (Continuation) new FontFileExistsCoroutine(this.source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a new instance for each call and runs it at once with Unit as its resume value.
        return ((FontFileExistsCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectTextFontBean@15d9.isFontFileExit$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure; the Unit passed by invoke carries none.
        ResultKt.throwOnFailure(obj);
        try {
            Boolean bool;
            // The file existence check runs only after the effect is reported ready; otherwise the
            // result is false without touching the path.
            if (EffectFileChecker.isFileReady(this.source.effect)) {
                bool = new LocalFile(this.source.extra.path).exists();
                TraceLogger.end("EffectTextFontBean@15d9.isFontFileExit$2");
                return bool;
            }
            bool = false;
            TraceLogger.end("EffectTextFontBean@15d9.isFontFileExit$2");
            return bool;
        } catch (Exception unused) {
            Boolean boxBoolean = false;
            TraceLogger.end("EffectTextFontBean@15d9.isFontFileExit$2");
            return boxBoolean;
        }
    }
}
