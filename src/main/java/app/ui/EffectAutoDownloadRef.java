/*
 * Adapts RecordStickerLogicComponent.onEffectAutoDownload into a one-argument Kotlin function so
 * it can be passed where a Function1 is expected; each call is routed to the component given to
 * the constructor.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectAutoDownloadRef extends FunctionReferenceBase implements Function1 {
    public EffectAutoDownloadRef(RecordStickerLogicComponent recordStickerLogicComponent) {
        super(1, recordStickerLogicComponent, RecordStickerLogicComponent.class, "onEffectAutoDownload", "onEffectAutoDownload(Lcom/ss/android/ugc/effectmanager/effect/model/Effect;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not an Effect fails here with a ClassCastException.
        Effect effect = (Effect) obj;
        ((RecordStickerLogicComponent) this.receiver).onEffectAutoDownload(effect);
        return Unit.INSTANCE;
    }
}
