/*
 * A zero-argument function that finds the view with id fcm inside the held assem's content view.
 * The lookup repeats on every invoke, so it needs the content view to exist. findViewById yields
 * null when no such child is present.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontDescriptionColorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class AssemViewFinder extends LambdaBase implements Function0<View> {

    public final CustomizedBoardTextFontDescriptionColorAssem assem;

    public AssemViewFinder(CustomizedBoardTextFontDescriptionColorAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final View invoke() {
        return this.assem.getContentView().findViewById(R.id.fcm);
    }
}
