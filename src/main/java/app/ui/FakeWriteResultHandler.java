/*
 * Adapts a generic three-argument invoke into a call to StreakWriteProcessor.handleResult. It
 * unboxes the data, success flag and scene, then passes them on with the wrapped callback, so
 * callers can pass it wherever a ThreeArgCallback result handler is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import kotlin.Unit;

/**
 * Function reference to handleResultInner that forwards a write result to the wrapped callback.
 */
public final class FakeWriteResultHandler extends FunctionReferenceBase implements ThreeArgCallback {
    public final ThreeArgCallback<StreakData, String, Boolean, Unit> $callback;

    public FakeWriteResultHandler(ThreeArgCallback<? super StreakData, ? super String, ? super Boolean, Unit> callback) {
        // Arity 3, the owner class, the name and the JVM signature are reference metadata only;
        // invoke below does not read them.
        super(3, PhotoEditorController.class, "handleResultInner", "onReceiveFakeWriteData$handleResultInner(Lkotlin/jvm/functions/Function3;Lcom/ss/android/ugc/aweme/im/streak/api/StreakData;ZI)V", 0);
        this.$callback = (ThreeArgCallback<StreakData, String, Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object data, Object writeSucc, Object writeScene) {
        StreakData data2 = (StreakData) data;
        boolean writeSucc2 = ((Boolean) writeSucc).booleanValue();
        // The scene may arrive as any Number subtype and is narrowed to int; a non-Boolean flag or
        // a non-StreakData data argument would throw ClassCastException here.
        int writeScene2 = ((Number) writeScene).intValue();
        StreakWriteProcessor.handleResult(this.$callback, data2, writeSucc2, writeScene2);
        return Unit.INSTANCE;
    }
}
