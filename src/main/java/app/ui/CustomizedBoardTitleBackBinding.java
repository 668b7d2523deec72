/*
 * Writes CustomizedBoardTitleBackAssem and view id be7 into an AssemConfig.
 * FullyCustomizedBoardItemEditInstaller registers it through bindAssemConfig alongside the done
 * and keyboard placeholder configs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleBackAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTitleBackBinding extends LambdaBase implements Function1<AssemConfig, Unit> {
    public CustomizedBoardTitleBackBinding() {
        // The 1 is the argument count of invoke.
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig assembConfig) {
        assembConfig.type = KClassFactory.createKClass(CustomizedBoardTitleBackAssem.class);
        assembConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.be7;
        return Unit.INSTANCE;
    }
}
