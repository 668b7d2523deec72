/*
 * Registers the text font assem's children each time invoke gets an Assembler. It picks them from
 * the assem's current hierarchy data and adds content and slot configs under that same assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardFontInit extends LambdaBase implements Function1 {
    public final CustomizedBoardTextFontAssem $assem;

    @Override
    public final Object invoke(Object obj) {
        Assembler assemBinder = (Assembler) obj;
        // This check and the next one test opposite results, so only one of button content or
        // description color content is added, as long as the value holds between reads.
        if (((FullCustomizedBoardHierarchyData) this.$assem.hierarchyData.getValue()).isFontButtonMode()) {
            assemBinder.content(this.$assem, new CustomizedBoardFontButtonInit());
        }
        if (!((FullCustomizedBoardHierarchyData) this.$assem.hierarchyData.getValue()).isFontButtonMode()) {
            assemBinder.content(this.$assem, new CustomizedBoardFontDescriptionColorInit());
        }
        // Board type 5 gets the font style slot instead of the select area.
        if (((FullCustomizedBoardHierarchyData) this.$assem.hierarchyData.getValue()).boardType == 5) {
            assemBinder.slot(this.$assem, new TextSelectFontStyleInit());
        } else {
            // For example, board type 3 without button mode gets description color content plus
            // this select area content.
            assemBinder.content(this.$assem, new CustomizedBoardFontSelectAreaInit());
        }
        return Unit.INSTANCE;
    }

    public CustomizedBoardFontInit(CustomizedBoardTextFontAssem customizedBoardTextFontAssem) {
        super(1);
        this.$assem = customizedBoardTextFontAssem;
    }
}
