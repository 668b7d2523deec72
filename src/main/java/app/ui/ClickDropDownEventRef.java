/*
 * Adapts the presenter's clickDropDownEvent method into a two-argument Kotlin function; invoke
 * casts its arguments in order, a string then a panel type, and forwards both to the bound
 * presenter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickDropDownEventRef extends FunctionReferenceBase implements Function2 {
    public ClickDropDownEventRef(AigcPanelPresenter aigcPanelPresenter) {
        super(2, aigcPanelPresenter, AigcPanelPresenter.class, "clickDropDownEvent", "clickDropDownEvent(Ljava/lang/String;Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelType;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Argument order matters: passing them swapped makes these casts throw ClassCastException.
        String str = (String) obj;
        EditorProAIGCPanelType panelType = (EditorProAIGCPanelType) obj2;
        ((AigcPanelPresenter) this.receiver).clickDropDownEvent(str, panelType);
        return Unit.INSTANCE;
    }
}
