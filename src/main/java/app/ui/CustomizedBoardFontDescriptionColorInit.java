/*
 * Fills a content config with a class reference for the font description color assem and with its
 * container id. CustomizedBoardFontInit registers a new instance through Assembler.content when
 * the board is not in font button mode.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontDescriptionColorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardFontDescriptionColorInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(CustomizedBoardTextFontDescriptionColorAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.fcn;
        return Unit.INSTANCE;
    }

    public CustomizedBoardFontDescriptionColorInit() {
        super(1);
    }
}
