/*
 * When invoke receives an Assembler, binds a new IntelligentTemplateErrorInit slot config under
 * one for-you list assem and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentTemplateForYouListSlotInit extends LambdaBase implements Function1 {
    /**
     * List assem passed at construction; every invoke registers the error slot under this same
     * instance.
     */
    public final IntelligentBoardTemplateForYouListAssem $assem;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$assem, new IntelligentTemplateErrorInit());
        return Unit.INSTANCE;
    }

    public IntelligentTemplateForYouListSlotInit(IntelligentBoardTemplateForYouListAssem intelligentBoardTemplateForYouListAssem) {
        super(1);
        this.$assem = intelligentBoardTemplateForYouListAssem;
    }
}
