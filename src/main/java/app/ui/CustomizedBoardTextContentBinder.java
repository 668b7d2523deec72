/*
 * Configures a view assem config for CustomizedBoardTextEditContentAssem in container gcr.
 * CustomizedBoardEditPageBinder registers it unconditionally, before any slider or edit page view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTextContentBinder extends LambdaBase implements Function1 {
    public CustomizedBoardTextContentBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase $this$assembViewCustom = (ContentAssemConfigBase) obj;
        // The type is a Kotlin class object obtained from ReflectionFactoryHolder.
        $this$assembViewCustom.type = ReflectionFactoryHolder.createKClass(CustomizedBoardTextEditContentAssem.class);
        $this$assembViewCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.gcr;
        return Unit.INSTANCE;
    }
}
