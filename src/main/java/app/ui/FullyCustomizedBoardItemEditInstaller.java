/*
 * Runs against an Assembler to configure one FullyCustomizedBoardItemEditAssem. It first makes a
 * bindAssem call with the edit slot config, then three bindAssemConfig calls for the title back,
 * title done and keyboard placeholder configs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullyCustomizedBoardItemEditInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    /**
     * Fixed at construction; all four bindings in invoke target this instance.
     */
    public final FullyCustomizedBoardItemEditAssem assem;

    public FullyCustomizedBoardItemEditInstaller(FullyCustomizedBoardItemEditAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        assembler.bindAssem(this.assem, new CustomizedBoardEditSlotConfig());
        // These three calls use bindAssemConfig because their lambdas take an AssemConfig rather
        // than a binding scope.
        assembler.bindAssemConfig(this.assem, new CustomizedBoardTitleBackBinding());
        assembler.bindAssemConfig(this.assem, new CustomizedBoardTitleDoneBinding());
        assembler.bindAssemConfig(this.assem, new CustomizedBoardKeyboardPlaceHolderBinding());
        return Unit.INSTANCE;
    }
}
