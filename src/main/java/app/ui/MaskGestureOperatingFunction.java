/*
 * Adapts an OpacityPanelScene into a one-argument Kotlin function: invoke passes the ContentState
 * it receives to the scene's commitMask and returns Unit, so mask changes can be reported through
 * a plain callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaskGestureOperatingFunction extends FunctionReferenceBase implements Function1<ContentState, Unit> {
    public MaskGestureOperatingFunction(OpacityPanelScene opacityPanelScene) {
        // The scene given here becomes the bound receiver that invokeOnReceiver casts back.
        super(1, opacityPanelScene, OpacityPanelScene.class, "onMaskGestureOperating", "onMaskGestureOperating(Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/mask/model/MaskData;)V", 0);
    }

    @Override
    public final Unit invoke(ContentState contentState) {
        invokeOnReceiver(contentState);
        return Unit.INSTANCE;
    }

    public final void invokeOnReceiver(ContentState contentState) {
        ((OpacityPanelScene) this.receiver).commitMask(contentState);
    }
}
