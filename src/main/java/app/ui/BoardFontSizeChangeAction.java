/*
 * Rebuilds the font button icon when a size arrives. The second argument is a Pair whose second
 * element, a Number, becomes the size of a new IconDrawableBuilder, which is bound to the
 * iconViewLazy view.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardFontSizeChangeAction extends LambdaBase implements Function2 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue truncates any fraction, so a second element of 24.7 gives a size of 24.
        int intValue = ((Number) ((Pair) obj2).getSecond()).intValue();
        IconDrawableBuilder builder = new IconDrawableBuilder();
        // Each call builds a fresh builder with the same colour attribute, so only the size varies
        // between calls.
        builder.colorAttr = com.ss.android.ugc.tiktok.lite.R.attr.text_font_button_icon_color;
        builder.size = intValue;
        this.assembly.bindIcon((LiveIconView) this.assembly.iconViewLazy.getValue(), builder);
        return Unit.INSTANCE;
    }

    public BoardFontSizeChangeAction(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super(2);
        this.assembly = assembly;
    }
}
