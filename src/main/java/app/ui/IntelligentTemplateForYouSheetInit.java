/*
 * Sets up a for-you template sheet on the Assembler it is given. It first binds the sheet's state
 * through IntelligentBoardStateLambda, then adds nav content, then list content, in that order.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardTemplateForYouSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentTemplateForYouSheetInit extends LambdaBase implements Function1 {
    public final IntelligentBoardTemplateForYouSheet $sheet;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        // The same sheet owns the bound state and is also the argument the state lambda is built
        // with.
        IntelligentBoardTemplateForYouSheet mailSheet = this.$sheet;
        it.bindState(mailSheet, new IntelligentBoardStateLambda(mailSheet));
        it.content(this.$sheet, new IntelligentTemplateForYouNavInit());
        it.content(this.$sheet, new IntelligentTemplateForYouListInit());
        return Unit.INSTANCE;
    }

    public IntelligentTemplateForYouSheetInit(IntelligentBoardTemplateForYouSheet intelligentBoardTemplateForYouSheet) {
        super(1);
        this.$sheet = intelligentBoardTemplateForYouSheet;
    }
}
