/*
 * Zero-argument function that finds a child view by a fixed id in the assem's container view on
 * every call. Nothing is cached, so it returns null while the container has no view with that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouNavAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ForYouNavViewLookupC extends LambdaBase implements Function0 {
    public final IntelligentBoardTemplateForYouNavAssem assem;

    public ForYouNavViewLookupC(IntelligentBoardTemplateForYouNavAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return assem
                .getContainerView()
                .findViewById(R.id.wsk);
    }
}
