/*
 * Function1 that, given an Assembler, attaches board hierarchy data and then a
 * FullyCustomizedBoardItemEditBinding to the captured dialog, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemEditAssembler extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        FullyCustomizedBoardItemEditContainerDialog dialog = this.dialog;
        // Hierarchy data is added before the binding assem; both calls key on the same dialog
        // captured at construction, and the hierarchy builder is bound to it as well.
        assembler.addHierarchyData(dialog, new BoardHierarchyDataBuilder(dialog));
        assembler.addBindingAssem(this.dialog, new FullyCustomizedBoardItemEditBinding());
        return Unit.INSTANCE;
    }

    public BoardItemEditAssembler(FullyCustomizedBoardItemEditContainerDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
