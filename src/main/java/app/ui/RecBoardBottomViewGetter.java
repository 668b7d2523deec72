/*
 * Returns the view found under the assem's root view by a fixed resource id; it searches again on
 * each invoke and yields null when the view is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;

import kotlin.jvm.functions.Function0;

public final class RecBoardBottomViewGetter extends LambdaBase implements Function0 {
    public final RecBoardsTemplatesAssem assem;

    public RecBoardBottomViewGetter(RecBoardsTemplatesAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getRootView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.n40);
    }
}
