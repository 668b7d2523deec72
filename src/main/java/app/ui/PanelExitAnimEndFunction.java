/*
 * Zero-argument function reference bound to an EditSceneBase. Each invoke calls onHide on that
 * scene and returns Unit, for use wherever a Kotlin Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelExitAnimEndFunction extends FunctionReferenceBase implements Function0 {
    public PanelExitAnimEndFunction(EditSceneBase editSceneBase) {
        super(0, editSceneBase, EditSceneBase.class, "exitAnimEnd", "exitAnimEnd()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditSceneBase) this.receiver).onHide();
        return Unit.INSTANCE;
    }
}
