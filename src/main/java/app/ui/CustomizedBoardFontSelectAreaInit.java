/*
 * Fills a content config with a class reference for the font select area assem and with its
 * container id. CustomizedBoardFontInit registers it as content for every board type other than 5.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontSelectAreaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardFontSelectAreaInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(CustomizedBoardTextFontSelectAreaAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.i30;
        return Unit.INSTANCE;
    }

    public CustomizedBoardFontSelectAreaInit() {
        super(1);
    }
}
