/*
 * Zero-argument Kotlin function that finds the placeholder view by resource id under the
 * placeholder assem's root view and returns null if the id is absent; each call repeats the
 * lookup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.CustomizedBoardKeyboardPlaceHolderAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PlaceHolderViewFinder extends LambdaBase implements Function0 {
    public final CustomizedBoardKeyboardPlaceHolderAssem assem;

    @Override
    public final Object invoke() {
        return assem.getRootView().findViewById(R.id.c74);
    }

    public PlaceHolderViewFinder(CustomizedBoardKeyboardPlaceHolderAssem assem) {
        super(0);
        this.assem = assem;
    }
}
