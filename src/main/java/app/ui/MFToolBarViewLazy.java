/*
 * Function0 that finds the R.id.xa5 view under the toolbar assem's root view on each call.
 * findViewById returns null when no such view exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFToolBarAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class MFToolBarViewLazy extends LambdaBase implements Function0 {
    public final MFToolBarAssem assem;

    public MFToolBarViewLazy(MFToolBarAssem mFToolBarAssem) {
        super(0);
        this.assem = mFToolBarAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getRootView().findViewById(R.id.xa5);
    }
}
