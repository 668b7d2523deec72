/*
 * Chooses the child views of a CustomizedBoardEditPageAssem from its lazily loaded board
 * hierarchy. The text content view is always added, the text size slider only for fully customized
 * boards, and the edit page view unless the board is a multi-item type 4 or 7.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.CustomizedBoardEditPageAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardEditPageBinder extends LambdaBase implements Function1 {
    public final CustomizedBoardEditPageAssem assem;

    public CustomizedBoardEditPageBinder(CustomizedBoardEditPageAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object $this$assemFragments) {
        Assembler assembler = (Assembler) $this$assemFragments;
        assembler.assemViewCustom(this.assem, new CustomizedBoardTextContentBinder());
        if (((FullCustomizedBoardHierarchyData) this.assem.hierarchyLazy.getValue()).isFullCustomized()) {
            assembler.assemViewCustom(this.assem, new TextSizeSliderBinder());
        }
        FullCustomizedBoardHierarchyData hierarchy = (FullCustomizedBoardHierarchyData) this.assem.hierarchyLazy.getValue();
        int boardType = hierarchy.boardType;
        // This reads as (type not 4 and not 7) or itemCount at most 1. For example, type 4 with 3
        // items skips the view, while type 4 with 1 item or type 2 with 5 items adds it.
        if (boardType != 4 && boardType != 7 || hierarchy.itemCount <= 1) {
            assembler.assemViewCustom(this.assem, new EditPageViewAssemBinder());
        }
        return Unit.INSTANCE;
    }
}
