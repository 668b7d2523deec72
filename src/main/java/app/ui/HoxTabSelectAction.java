/*
 * Deferred action that asks the assem's Hox instance to select the stored tab index in the "HOME"
 * group, passing the stored Bundle, and returns Unit.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HoxTabSelectAction extends LambdaBase implements Function0 {
    public final HomeViewPagerAssem viewPagerAssem;
    public final int tabIndex;
    public final Bundle args;

    public HoxTabSelectAction(HomeViewPagerAssem assem, int i, Bundle bundle) {
        super(0);
        this.viewPagerAssem = assem;
        this.tabIndex = i;
        this.args = bundle;
    }

    @Override
    public final Object invoke() {
        Hox hox = this.viewPagerAssem.hoxInstance;
        // With no Hox instance yet, the selection is dropped, not queued.
        if (hox != null) {
            hox.selectIndex(tabIndex, "HOME", this.args);
        }
        return Unit.INSTANCE;
    }
}
