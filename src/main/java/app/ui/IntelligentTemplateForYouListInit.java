/*
 * Fills a content config with a class reference for the for-you list assem and with its container
 * id. IntelligentTemplateForYouSheetInit registers it as content of the sheet, after the nav
 * content.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentTemplateForYouListInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase content2 = (ContentAssemConfigBase) obj;
        content2.type = ReflectionFactoryHolder.createKClass(IntelligentBoardTemplateForYouListAssem.class);
        content2.containerId = com.ss.android.ugc.tiktok.lite.R.id.wsm;
        return Unit.INSTANCE;
    }

    public IntelligentTemplateForYouListInit() {
        super(1);
    }
}
