/*
 * Fills a slot config with a class reference for the intelligent board template error assem and
 * with its container id. IntelligentTemplateForYouListSlotInit attaches it as a slot of the
 * for-you list assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateErrorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentTemplateErrorInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(IntelligentBoardTemplateErrorAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.gxf;
        return Unit.INSTANCE;
    }

    public IntelligentTemplateErrorInit() {
        super(1);
    }
}
