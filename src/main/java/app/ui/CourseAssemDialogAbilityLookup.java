/*
 * No-argument function that looks up the PcsDialogAbility in the ability scope of the held course
 * SKU assem. Both the scope and the ability are resolved anew on each invoke, with nothing cached
 * here.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuCourseAssem;

import kotlin.jvm.functions.Function0;

public final class CourseAssemDialogAbilityLookup extends LambdaBase implements Function0 {
    public final PcsServiceSkuCourseAssem assem;

    public CourseAssemDialogAbilityLookup(PcsServiceSkuCourseAssem pcsServiceSkuCourseAssem) {
        super(0);
        this.assem = pcsServiceSkuCourseAssem;
    }

    @Override
    public final Object invoke() {
        // The scope is read from the assem when invoke runs, so the result follows the assem's
        // scope at that moment.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), PcsDialogAbility.class, null);
    }
}
