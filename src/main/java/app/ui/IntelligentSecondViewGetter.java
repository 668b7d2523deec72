/*
 * Looks up another child of the assem's root view by a fixed resource id each time it is invoked,
 * with no caching, and yields null when the id is not found under that root.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;

import kotlin.jvm.functions.Function0;

public final class IntelligentSecondViewGetter extends LambdaBase implements Function0 {
    public final IntelligentBoardTemplateForYouListAssem assem;

    public IntelligentSecondViewGetter(IntelligentBoardTemplateForYouListAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        View root = this.assem.getRootView();
        return root.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bwk);
    }
}
