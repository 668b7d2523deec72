/*
 * Wraps the presenter's changePanelType method as a one-argument Kotlin function bound to one
 * presenter, so callers can hold and invoke it without knowing the presenter type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangePanelTypeRef extends FunctionReferenceBase implements Function1 {
    public ChangePanelTypeRef(AigcPanelPresenter aigcPanelPresenter) {
        super(1, aigcPanelPresenter, AigcPanelPresenter.class, "changePanelType", "changePanelType(Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelType;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-panel-type argument throws ClassCastException here; Unit is returned because the
        // target method returns nothing.
        EditorProAIGCPanelType panelType = (EditorProAIGCPanelType) obj;
        ((AigcPanelPresenter) this.receiver).changePanelType(panelType);
        return Unit.INSTANCE;
    }
}
