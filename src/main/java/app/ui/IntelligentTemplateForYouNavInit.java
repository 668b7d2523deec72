/*
 * Fills a content config with a class reference for the for-you nav assem and with its container
 * id. IntelligentTemplateForYouSheetInit registers it as the sheet's first content, before the
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouNavAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentTemplateForYouNavInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(IntelligentBoardTemplateForYouNavAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.wsi;
        return Unit.INSTANCE;
    }

    public IntelligentTemplateForYouNavInit() {
        super(1);
    }
}
