/*
 * Configures an AssemConfig, not a binding scope, with CustomizedBoardKeyboardPlaceHolderAssem and
 * view id gaq. FullyCustomizedBoardItemEditInstaller passes it to bindAssemConfig rather than
 * bindAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.CustomizedBoardKeyboardPlaceHolderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardKeyboardPlaceHolderBinding extends LambdaBase implements Function1<AssemConfig, Unit> {
    public CustomizedBoardKeyboardPlaceHolderBinding() {
        super(1);
    }

    /**
     * Only type and viewId are written; any other AssemConfig field keeps the value it already
     * had.
     */
    @Override
    public Unit invoke(AssemConfig assembConfig) {
        assembConfig.type = KClassFactory.createKClass(CustomizedBoardKeyboardPlaceHolderAssem.class);
        assembConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.gaq;
        return Unit.INSTANCE;
    }
}
