/*
 * No-argument function that builds a RecBoardTemplatesPageViewModel for the captured assem. It
 * looks up the prefetch ability and the page ability from the assem's scope and passes them to the
 * view model in that order. Each lookup is checked by AbilityValidator right after it is made. If
 * getScope returns null, that ability is passed as null. The scope is fetched separately for each
 * lookup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPrefetchAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;

import kotlin.jvm.functions.Function0;

public final class RecBoardTemplatesViewModelFactory implements Function0 {
    public final RecBoardsTemplatesAssem assem;

    @Override
    public final Object invoke() {
        RecBoardsTemplatesAssem assem = this.assem;
        AbilityHost prefetchHost = assem.getScope();
        RecBoardTemplatesPageAbility pageAbility = null;
        RecBoardTemplatesPrefetchAbility prefetchAbility;
        if (prefetchHost != null) {
            prefetchAbility = (RecBoardTemplatesPrefetchAbility) prefetchHost.getAbility(RecBoardTemplatesPrefetchAbility.class);
            // Validation runs on the looked-up ability before it can reach the view model.
            AbilityValidator.validate(prefetchAbility, RecBoardTemplatesPrefetchAbility.class);
        } else {
            prefetchAbility = null;
        }
        AbilityHost pageHost = assem.getScope();
        if (pageHost != null) {
            pageAbility = (RecBoardTemplatesPageAbility) pageHost.getAbility(RecBoardTemplatesPageAbility.class);
            AbilityValidator.validate(pageAbility, RecBoardTemplatesPageAbility.class);
        }
        // The argument order is prefetch ability first, then page ability; either may be null when
        // the scope was missing.
        return new RecBoardTemplatesPageViewModel(prefetchAbility, pageAbility);
    }

    public RecBoardTemplatesViewModelFactory(RecBoardsTemplatesAssem assem) {
        this.assem = assem;
    }
}
