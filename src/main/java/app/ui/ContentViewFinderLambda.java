/*
 * Finds the view with id i2v inside the assem's content view each time it is invoked. findViewById
 * returns null when no such view exists, so callers must allow for null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ContentViewFinderLambda extends LambdaBase implements Function0 {

    public final TextSelectFontStyleAssem assem;

    @Override
    public final Object invoke() {
        return this.assem.getContentView().findViewById(R.id.i2v);
    }

    public ContentViewFinderLambda(TextSelectFontStyleAssem assem) {
        super(0);
        this.assem = assem;
    }
}
