/*
 * Configures a view assem config for CustomizedBoardHeadlineColorAtBottomAssem in container j67.
 * CustomizedBoardTextBottomBinder uses it for boards that have a text item but are not fully
 * customized.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.color.CustomizedBoardHeadlineColorAtBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadlineColorAtBottomBinder extends LambdaBase implements Function1 {
    public HeadlineColorAtBottomBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase $this$assembViewCustom = (ContentAssemConfigBase) obj;
        $this$assembViewCustom.type = ReflectionFactoryHolder.createKClass(CustomizedBoardHeadlineColorAtBottomAssem.class);
        $this$assembViewCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.j67;
        return Unit.INSTANCE;
    }
}
