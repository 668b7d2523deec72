/*
 * Looks up the font button's title view on demand. invoke searches the assembly's content view for
 * the title id and returns the match, or null when findViewById finds none.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.jvm.functions.Function0;

public final class BoardTitleViewLookup extends LambdaBase implements Function0 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Needs a non-null content view at call time; a null one makes this call throw
        // NullPointerException.
        return this.assembly.getContentView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.text_font_button_title);
    }

    public BoardTitleViewLookup(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super(0);
        this.assembly = assembly;
    }
}
