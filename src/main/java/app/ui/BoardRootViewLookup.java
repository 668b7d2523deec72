/*
 * Looks up the font button's root view on demand. invoke searches the assembly's content view by
 * the root id and returns the match, or null if findViewById finds no view with that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.jvm.functions.Function0;

public final class BoardRootViewLookup extends LambdaBase implements Function0 {
    public final CustomizedBoardTextFontButtonLayoutAssem assembly;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If getContentView returns null at this point, the findViewById call throws
        // NullPointerException.
        return this.assembly.getContentView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.text_font_button_root);
    }

    public BoardRootViewLookup(CustomizedBoardTextFontButtonLayoutAssem assembly) {
        super(0);
        this.assembly = assembly;
    }
}
