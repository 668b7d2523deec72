/*
 * Callback that configures a ContentAssemConfigBase for CustomizedBoardTextEditBottomAssem. It
 * sets type to that class's reference made by ReflectionFactoryHolder.createKClass and viewId to
 * the fixed R.id.wx0, then returns Unit, as Kotlin Function1 callers expect.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.CustomizedBoardTextEditBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTextEditBottomAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(CustomizedBoardTextEditBottomAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.wx0;
        return Unit.INSTANCE;
    }

    public CustomizedBoardTextEditBottomAssemBinder() {
        super(1);
    }
}
