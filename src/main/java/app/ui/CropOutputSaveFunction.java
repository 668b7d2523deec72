/*
 * One-argument function reference bound to an EditSceneBase. invoke casts its argument to
 * CropOutput, hands it to handleEvent on the receiver, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropOutputSaveFunction extends FunctionReferenceBase implements Function1 {
    public CropOutputSaveFunction(EditSceneBase editSceneBase) {
        super(1, editSceneBase, EditSceneBase.class, "onSave", "onSave(Lcom/ss/android/ugc/gamora/editor/crop/data/CropOutput;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a CropOutput throws ClassCastException.
        CropOutput cropOutput = (CropOutput) obj;
        ((EditSceneBase) this.receiver).handleEvent(cropOutput);
        return Unit.INSTANCE;
    }
}
