/*
 * Supplies a view on demand: each invoke searches the assem's root view for id j67 and returns the
 * match, which is null when no such child exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.color.CustomizedBoardHeadlineColorAtBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class HeadlineColorRootViewProvider extends LambdaBase implements Function0 {
    public final CustomizedBoardHeadlineColorAtBottomAssem assem;

    @Override
    public final Object invoke() {
        return assem.getRootView().findViewById(R.id.j67);
    }

    public HeadlineColorRootViewProvider(CustomizedBoardHeadlineColorAtBottomAssem assem) {
        super(0);
        this.assem = assem;
    }
}
