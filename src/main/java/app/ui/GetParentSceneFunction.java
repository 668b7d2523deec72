/*
 * No-argument callable bound to an EditorProComponent2 that returns the receiver's parentScene
 * field as it stands at call time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GetParentSceneFunction
extends FunctionReference
implements Function0 {
    public GetParentSceneFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "getParentScene",
                "getParentScene()Lcom/bytedance/scene/group/GroupScene;", 0);
    }

    @Override
    public final Object invoke() {
        return ((EditorProComponent2)this.receiver).parentScene;
    }
}
