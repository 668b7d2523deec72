/*
 * Adapts the scene's moveUpOrDownParentView as a one-argument function that sets the parent
 * scene's root view elevation from a boolean, doing nothing when the parent scene or its view is
 * null.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoveParentViewFunction extends FunctionReferenceBase implements Function1 {

    public MoveParentViewFunction(EffectCarouselScene scene) {
        super(1, scene, EffectCarouselScene.class, "moveUpOrDownParentView",
                "moveUpOrDownParentView(Z)V", 0);
    }

    @Override
    public final Object invoke(Object moveUpValue) {
        boolean moveUp = ((Boolean) moveUpValue).booleanValue();

        Scene parentScene = ((Scene) this.receiver).mParentScene;
        if (parentScene != null) {

            View rootView = parentScene.mView;
            if (rootView != null) {

                // true yields -1 and false yields -3, so the up state sits two units higher in
                // elevation than the down state.
                float elevation = ((float)(moveUp ? -1 : -3));
                rootView.setElevation(elevation);
            }
        }

        return Unit.INSTANCE;
    }
}
