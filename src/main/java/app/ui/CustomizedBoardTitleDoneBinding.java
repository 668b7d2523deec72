/*
 * Writes CustomizedBoardTitleDoneAssem and view id fq4 into an AssemConfig.
 * FullyCustomizedBoardItemEditInstaller registers it in the second of its three bindAssemConfig
 * calls, after the title back config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleDoneAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTitleDoneBinding extends LambdaBase implements Function1<AssemConfig, Unit> {
    public CustomizedBoardTitleDoneBinding() {
        super(1);
    }

    /**
     * Each call overwrites the type and view id of the config it receives.
     */
    @Override
    public Unit invoke(AssemConfig assembConfig) {
        assembConfig.type = KClassFactory.createKClass(CustomizedBoardTitleDoneAssem.class);
        assembConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.fq4;
        return Unit.INSTANCE;
    }
}
