/*
 * Function reference that passes a String array to addEffectForPreload on the bound
 * RecordStickerLogicComponent and returns Unit.LIZ.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddEffectForPreloadFunction extends FunctionReferenceBase implements Function1<String[], Unit> {
    public AddEffectForPreloadFunction(RecordStickerLogicComponent recordStickerLogicComponent) {
        // Arity 1; the component is the receiver, and the name plus JVM signature identify the
        // target method.
        super(1, recordStickerLogicComponent, RecordStickerLogicComponent.class, "addEffectForPreload", "addEffectForPreload([Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String[] strArr) {
        ((RecordStickerLogicComponent) this.receiver).addEffectForPreload(strArr);
        return Unit.LIZ;
    }
}
