/*
 * Zero-argument factory that builds a new recommended-templates page view model from two things:
 * the page's prefetch view model and the page held in selfAbility.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.prefetch.RecBoardTemplatesPrefetchPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecTemplatesPage;

import kotlin.jvm.functions.Function0;

public final class RecTemplatesViewModelFactory implements Function0 {
    public final RecTemplatesPage page;

    public RecTemplatesViewModelFactory(RecTemplatesPage recTemplatesPage) {
        this.page = recTemplatesPage;
    }

    @Override
    public final Object invoke() {
        RecTemplatesPage recTemplatesPage = this.page;
        // The prefetch model is read from the page's lazy holder at call time; the unchecked cast
        // throws ClassCastException if the holder yields another type.
        RecBoardTemplatesPrefetchPageViewModel recBoardTemplatesPrefetchPageViewModel = (RecBoardTemplatesPrefetchPageViewModel) recTemplatesPage.prefetchModelLazy.getValue();
        RecTemplatesPage recTemplatesPage2 = recTemplatesPage.selfAbility;
        // Every call builds a fresh page view model, while the prefetch model it gets comes from
        // the page's holder.
        return new RecBoardTemplatesPageViewModel(recBoardTemplatesPrefetchPageViewModel, recTemplatesPage2);
    }
}
