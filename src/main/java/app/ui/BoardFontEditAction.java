/*
 * Two-argument callback that rebinds the font button icon. It ignores its first argument, casts
 * the second to IconDrawableBuilder, and passes that with the view from iconViewLazy to bindIcon.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardFontEditAction extends LambdaBase implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Reading iconViewLazy.getValue() may create the view on first use. A second argument that
        // is not an IconDrawableBuilder throws ClassCastException.
        this.assembly.bindIcon((LiveIconView) this.assembly.iconViewLazy.getValue(), (IconDrawableBuilder) obj2);
        return Unit.INSTANCE;
    }

    public BoardFontEditAction(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super(2);
        this.assembly = assembly;
    }
}
