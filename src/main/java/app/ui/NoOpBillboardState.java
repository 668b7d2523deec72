/*
 * A HotSwapController that turns everything off. isEnabled, isSwapping and every eligibility,
 * candidate and playability check return false. The assembly type and reason lookups return null.
 * The release, lifecycle, observer and listener hooks do nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpBillboardState implements HotSwapController {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final AssemType<? extends AssemHost> getAssemType() {
        return null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean isSwapping() {
        return false;
    }

    @Override
    public final Flow2 getHotSwapScope() {
        // Builds a new flow over an empty set on each call, so it only ever carries an empty set.
        return FlowUtils2.toFlow(StateFlowSymbols.of(EmptySet.INSTANCE));
    }

    @Override
    public final MutableLiveData getStateLiveData() {
        // A fresh LiveData holding an empty list is made on each call, so a value set on one
        // returned instance is not seen through the next call.
        return new MutableLiveData(EmptyList2.INSTANCE);
    }

    @Override
    public final boolean canSwap(Aweme aweme) {
        return false;
    }

    @Override
    public final String getReasonFor(Integer num) {
        return null;
    }

    @Override
    public final boolean isVhsCandidate(Aweme aweme) {
        return false;
    }

    @Override
    public final boolean isSovPreview(Aweme aweme) {
        return false;
    }

    @Override
    public final boolean isUserEligible(User user) {
        return false;
    }

    @Override
    public final boolean isAwemeEligible(Aweme aweme) {
        return false;
    }

    @Override
    public final boolean isSovCandidate(Aweme aweme) {
        return false;
    }

    @Override
    public final void observeState(LifecycleOwner lifecycleOwner, Function0<Unit> function0) {
    }

    @Override
    public final void bindLifecycle(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void setListener(SubscribeSuccessData subscribeSuccessData) {
    }

    @Override
    public final boolean isPreviewEligible(Aweme aweme) {
        return false;
    }

    @Override
    public final boolean isPlayable(Aweme aweme) {
        return false;
    }

    @Override
    public final boolean isSopCandidate(Aweme aweme) {
        return false;
    }
}
