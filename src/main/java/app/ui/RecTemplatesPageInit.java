/*
 * Lays out a rec templates page on the Assembler it receives. It adds three content configs under
 * the page in this order: the title bar binder, the templates assem, then the page bottom assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecTemplatesPage;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecTemplatesPageInit extends LambdaBase implements Function1 {
    /**
     * Page given at construction; all three content entries are registered under it.
     */
    public final RecTemplatesPage $page;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.content(this.$page, new RecBoardsTemplatePageTitleBarAssemBinder());
        it.content(this.$page, new RecBoardsTemplatesInit());
        it.content(this.$page, new RecBoardsTemplatesPageBottomInit());
        return Unit.INSTANCE;
    }

    public RecTemplatesPageInit(RecTemplatesPage recTemplatesPage) {
        super(1);
        this.$page = recTemplatesPage;
    }
}
