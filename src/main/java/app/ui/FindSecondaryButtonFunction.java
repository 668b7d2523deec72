/*
 * Returns the btn_customize_block view found under the owning assem's root view, or null if no
 * view has that id. The search repeats on every invoke, with no caching here.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesPageBottomAssem;

import kotlin.jvm.functions.Function0;

public final class FindSecondaryButtonFunction extends LambdaBase implements Function0<View> {
    public final RecBoardsTemplatesPageBottomAssem this$0;

    @Override
    public final View invoke() {
        return this.this$0.getRootView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.btn_customize_block);
    }

    public FindSecondaryButtonFunction(RecBoardsTemplatesPageBottomAssem recBoardsTemplatesPageBottomAssem) {
        super(0);
        this.this$0 = recBoardsTemplatesPageBottomAssem;
    }
}
