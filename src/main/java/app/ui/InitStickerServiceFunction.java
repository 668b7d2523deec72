/*
 * Two-argument function bound to an InfiniStickerScene. It casts both arguments to FrameLayout,
 * passes them to initStickerService and returns Unit. A non-FrameLayout argument fails with
 * ClassCastException.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.infinisticker.InfiniStickerScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitStickerServiceFunction extends FunctionReferenceBase implements Function2 {

    public InitStickerServiceFunction(InfiniStickerScene scene) {
        // Passes the arity 2 and the bound receiver scene, plus the target method's name and
        // signature.
        super(2, scene, InfiniStickerScene.class, "initStickerService", "initStickerService(Landroid/widget/FrameLayout;Landroid/widget/FrameLayout;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        FrameLayout layout = (FrameLayout) first;
        FrameLayout layout2 = (FrameLayout) second;
        ((InfiniStickerScene) this.receiver).initStickerService(layout, layout2);
        return Unit.INSTANCE;
    }
}
