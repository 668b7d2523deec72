/*
 * Function1 bound to an EditEffectSearchPanel: invoke casts its argument to
 * EditEffectSearchSugMobParam and hands it to forwardSugItemEvent, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobSugItemEventRef extends FunctionReferenceBase implements Function1 {
    public MobSugItemEventRef(EditEffectSearchPanel panel) {
        // The reference is described as mobSugItemEvent, but the call goes to forwardSugItemEvent.
        super(1, panel, EditEffectSearchPanel.class, "mobSugItemEvent", "mobSugItemEvent(Lcom/ss/android/ugc/aweme/editeffect/util/EditEffectSearchSugMobParam;)V", 0);
    }

    @Override
    public Object invoke(Object param1) {
        EditEffectSearchSugMobParam param = (EditEffectSearchSugMobParam) param1;
        ((EditEffectSearchPanel) this.receiver).forwardSugItemEvent(param);
        return Unit.INSTANCE;
    }
}
