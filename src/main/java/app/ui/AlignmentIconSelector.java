/*
 * Picks the icon that matches the view model's current text alignment and stores it as the
 * right-hand icon in the text-color state. The argument to invoke is ignored. The alignment is
 * read from the captured view model, and the update goes to setState through
 * RightIconStateApplier.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentIconSelector extends Lambda implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel viewModel;

    public AlignmentIconSelector(FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel) {
        super(1);
        this.viewModel = fullyCustomizedBoardTextColorViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AssemViewModel assemViewModel = this.viewModel;
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.tintAttr = R.attr.c76;
        int i = ((CustomizedBoardTextColorState) assemViewModel.getState()).currentTextAlignment;
        // 0 gives the left-aligned icon and 1 the centered one. Every other value, for example 2
        // or -1, falls through to the right-aligned icon.
        iconDrawableBuilder.resId = i != 0 ? i != 1 ? R.raw.icon_lines_right_aligned : R.raw.icon_lines_center_aligned : R.raw.icon_lines_left_aligned;
        this.viewModel.setState(new RightIconStateApplier(iconDrawableBuilder));
        return Unit.INSTANCE;
    }
}
