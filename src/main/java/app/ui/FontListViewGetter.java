/*
 * Zero-argument function that looks up the view with id R.id.i30 inside the assem's root view each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontSelectAreaAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FontListViewGetter extends ArityLambda implements Function0 {

    public final CustomizedBoardTextFontSelectAreaAssem assem;

    public FontListViewGetter(CustomizedBoardTextFontSelectAreaAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each call repeats the lookup; findViewById yields null when the id
        // is absent.
        return assem.getView().findViewById(R.id.i30);
    }
}
