/*
 * Callback that applies an IconDrawableBuilder, given as its second argument, to the text-mode
 * icon view through bindIcon. The first argument is not read, and the callback returns Unit.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardFontEditLazyAction extends LambdaBase implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The view comes from textModeIconLazy, so the first call may trigger its lazy creation.
        this.assembly.bindIcon((LiveIconView) this.assembly.textModeIconLazy.getValue(), (IconDrawableBuilder) obj2);
        return Unit.INSTANCE;
    }

    public BoardFontEditLazyAction(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super(2);
        this.assembly = assembly;
    }
}
