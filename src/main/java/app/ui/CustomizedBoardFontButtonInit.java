/*
 * Fills a content config with a class reference for the text font button layout assem and with its
 * container id. CustomizedBoardFontInit passes a new instance to Assembler.content when the board
 * is in font button mode.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardFontButtonInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(CustomizedBoardTextFontButtonLayoutAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.i2u;
        return Unit.INSTANCE;
    }

    public CustomizedBoardFontButtonInit() {
        super(1);
    }
}
