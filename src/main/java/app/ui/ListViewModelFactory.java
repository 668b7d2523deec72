/*
 * Zero-argument factory that builds a template-for-you list view model from the sheet's
 * parentSheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardTemplateForYouSheet;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

import kotlin.jvm.functions.Function0;

public final class ListViewModelFactory implements Function0 {
    public final IntelligentBoardTemplateForYouSheet sheet;

    public ListViewModelFactory(IntelligentBoardTemplateForYouSheet intelligentBoardTemplateForYouSheet) {
        this.sheet = intelligentBoardTemplateForYouSheet;
    }

    @Override
    public final Object invoke() {
        // parentSheet is read anew on every call, and every call builds a fresh view model;
        // nothing is cached here, so any reuse must come from the caller.
        IntelligentBoardTemplateForYouSheet intelligentBoardTemplateForYouSheet = this.sheet.parentSheet;
        return new IntelligentBoardTemplateForYouListViewModel(intelligentBoardTemplateForYouSheet);
    }
}
