/*
 * Kotlin zero-argument function reference bound to a RankPageFragment: invoking it calls
 * applyBottomPadding on that fragment and returns Unit. Its recorded name and signature are
 * expandRankList with no arguments.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankListExpandRef extends FunctionReferenceBase implements Function0 {
    @Override public final Object invoke() {
        ((RankPageFragment) this.receiver).applyBottomPadding();
        return Unit.INSTANCE;
    }
    public RankListExpandRef(Object receiver) {
        super(0, receiver, RankPageFragment.class, "expandRankList", "expandRankList()V", 0);
    }
}
