/*
 * Finishes a refresh when invoked: calls setRefreshing(false) on the assem's refreshLayout when
 * present, calls hideLoadingView, and then sets isAttached to true on the assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCompleteActionAlt extends LambdaBase implements Function0 {
    public final SubSpaceFeedAssem assem;

    public RefreshCompleteActionAlt(SubSpaceFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        RefreshLayout2 refreshLayout2 = this.assem.refreshLayout;
        // Only this step depends on refreshLayout. The hide and the flag assignment run even when
        // it is null.
        if (refreshLayout2 != null) {
            refreshLayout2.setRefreshing(false);
        }
        this.assem.hideLoadingView();
        this.assem.isAttached = true;
        return Unit.LIZ;
    }
}
