/*
 * Builds the RecBoardTemplatesPageViewModel for the bottom assem and hands it a prefetch ability
 * and a page ability taken from the assem's scope. Each ability is looked up separately, and
 * either may be null. When getScope returns null, both stay null and the view model is still
 * constructed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPrefetchAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesPageBottomAssem;

import kotlin.jvm.functions.Function0;

public final class RecTemplatesViewModelFactory2 implements Function0<RecBoardTemplatesPageViewModel> {
    public final RecBoardsTemplatesPageBottomAssem $this_withAssemVM;

    public RecTemplatesViewModelFactory2(RecBoardsTemplatesPageBottomAssem recBoardsTemplatesPageBottomAssem) {
        this.$this_withAssemVM = recBoardsTemplatesPageBottomAssem;
    }

    @Override
    public final RecBoardTemplatesPageViewModel invoke() {
        RecBoardsTemplatesPageBottomAssem that = this.$this_withAssemVM;
        RecBoardTemplatesPrefetchAbility recBoardTemplatesPrefetchAbility = null;
        RecBoardTemplatesPageAbility recBoardTemplatesPageAbility = null;
        // No host is cached; the scope is read again for each ability, so the two lookups use
        // whatever getScope returns at the time of each call.
        AbilityHost scope = that.getScope();
        if (scope != null) {
            RecBoardTemplatesPrefetchAbility it = (RecBoardTemplatesPrefetchAbility) scope.getAbility(RecBoardTemplatesPrefetchAbility.class);
            ScopeChecker.checkNotNull(it, RecBoardTemplatesPrefetchAbility.class);
            recBoardTemplatesPrefetchAbility = it;
        }
        AbilityHost scope2 = that.getScope();
        if (scope2 != null) {
            RecBoardTemplatesPageAbility it2 = (RecBoardTemplatesPageAbility) scope2.getAbility(RecBoardTemplatesPageAbility.class);
            ScopeChecker.checkNotNull(it2, RecBoardTemplatesPageAbility.class);
            recBoardTemplatesPageAbility = it2;
        }
        // The prefetch ability goes first and the page ability second, in the constructor's
        // parameter order.
        return new RecBoardTemplatesPageViewModel(recBoardTemplatesPrefetchAbility, recBoardTemplatesPageAbility);
    }
}
