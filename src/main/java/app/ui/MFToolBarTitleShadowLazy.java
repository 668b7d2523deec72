/*
 * Function0 that looks up the title_shadow view under the toolbar assem's root view on each
 * invocation. It keeps no cached copy of the view itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFToolBarAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class MFToolBarTitleShadowLazy extends LambdaBase implements Function0 {
    public final MFToolBarAssem assem;

    public MFToolBarTitleShadowLazy(MFToolBarAssem mFToolBarAssem) {
        super(0);
        this.assem = mFToolBarAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getRootView().findViewById(R.id.title_shadow);
    }
}
