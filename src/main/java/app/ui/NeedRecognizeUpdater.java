/*
 * One-argument function bound to an edit fragment that stores an int recognition flag in the
 * fragment scene's scope under the key needRecognize, reusing a stored NeedRecognizeFromEditPage
 * when one is found.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NeedRecognizeUpdater extends FunctionReferenceBase implements Function1 {
    public NeedRecognizeUpdater(BaseEditFragment baseEditFragment) {
        super(1, baseEditFragment, EditRootScene.class, "updateNeedRecognizeFromEdit", "updateNeedRecognizeFromEdit(I)V", 0);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Unit invoke(Object objectVar) {
        // Any Number is accepted and narrowed by intValue, so a Long or Double argument loses its
        // high bits or fraction.
        int intVar = ((Number) objectVar).intValue();
        // The receiver must be a Scene for this cast to succeed.
        Scene baseScene = (Scene) this.receiver;
        NeedRecognizeFromEditPage recognizeVar = (NeedRecognizeFromEditPage) baseScene.getScope().LJ("needRecognize");
        if (recognizeVar != null) {
            // The existing object is updated in place and written back with LJI under the same
            // key; otherwise a new holder is created with the value.
            recognizeVar.needRecognize = intVar;
            baseScene.getScope().LJI("needRecognize", recognizeVar);
        } else {
            baseScene.getScope().LJI("needRecognize", new NeedRecognizeFromEditPage(intVar));
        }
        return Unit.INSTANCE;
    }
}
