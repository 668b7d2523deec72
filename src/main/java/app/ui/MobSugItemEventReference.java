/*
 * One-argument callable reference that casts its argument to TemplateSearchSugMobParam and passes
 * it to reportSugMob on the bound component; its recorded name is mobSugItemEvent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobSugItemEventReference extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object param) {
        ((TemplateSearchSugComponent) receiver).reportSugMob((TemplateSearchSugMobParam) param);
        return Unit.INSTANCE;
    }

    public MobSugItemEventReference(TemplateSearchSugComponent tscc) {
        super(1, tscc, (TemplateSearchSugComponent.class), "mobSugItemEvent",
                "mobSugItemEvent(Lcom/ss/android/ugc/aweme/template/search/TemplateSearchSugMobParam;)V", 0);
    }
}
