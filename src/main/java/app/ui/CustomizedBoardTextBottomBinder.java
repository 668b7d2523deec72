/*
 * Adds the child views of a CustomizedBoardTextEditBottomAssem according to its lazily loaded
 * board hierarchy. The bottom header is always added, and a color control is added only when the
 * board has a text item.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.CustomizedBoardTextEditBottomAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTextBottomBinder extends LambdaBase implements Function1 {
    public final CustomizedBoardTextEditBottomAssem assem;

    public CustomizedBoardTextBottomBinder(CustomizedBoardTextEditBottomAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object $this$assemFragments) {
        Assembler assembler = (Assembler) $this$assemFragments;
        assembler.assemViewCustom(this.assem, new TextBottomHeaderBinder());
        if (((FullCustomizedBoardHierarchyData) this.assem.hierarchyLazy.getValue()).hasTextItem()) {
            // A fully customized board gets TextSelectColorStyleBinder as a custom assem, and any
            // other board gets HeadlineColorAtBottomBinder as a view assem. A board without a text
            // item gets only the header.
            if (((FullCustomizedBoardHierarchyData) this.assem.hierarchyLazy.getValue()).isFullCustomized()) {
                assembler.assemCustom(this.assem, new TextSelectColorStyleBinder());
            } else {
                assembler.assemViewCustom(this.assem, new HeadlineColorAtBottomBinder());
            }
        }
        return Unit.INSTANCE;
    }
}
