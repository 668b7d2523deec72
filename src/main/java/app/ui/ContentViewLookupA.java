/*
 * Resolves one child view on demand: invoke() looks up a fixed resource id inside the assem's
 * current content view and returns it, or null when findViewById has no match.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.edittool.color.TextSelectColorStyleAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ContentViewLookupA extends LambdaBase implements Function0 {
    public final TextSelectColorStyleAssem assem;

    public ContentViewLookupA(TextSelectColorStyleAssem textSelectColorStyleAssem) {
        super(0);
        this.assem = textSelectColorStyleAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getContentView().findViewById(R.id.dwe);
    }
}
