/*
 * Contract for the live service that the hot-swap strategies query: per-Aweme and per-User
 * eligibility checks, a LiveData state with lifecycle-bound observation, a subscribe listener,
 * reset, and accessors for the hot-swap scope and assem type.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LiveService {

    boolean canSwap(Aweme aweme);

    boolean isPlayable(Aweme aweme);

    boolean isAvailable();

    boolean isEnabled();

    boolean isUserEligible(User user);

    boolean isAwemeEligible(Aweme aweme);

    boolean isPreviewEligible(Aweme aweme);

    /**
     * SovHotSwapStrategy treats an Aweme as a candidate when this or isSovPreview returns true.
     */
    boolean isSovCandidate(Aweme aweme);

    boolean isSovPreview(Aweme aweme);

    boolean isVhsCandidate(Aweme aweme);

    /**
     * SopHotSwapStrategy's isCandidate returns this result unchanged.
     */
    boolean isSopCandidate(Aweme aweme);

    void observeState(LifecycleOwner owner, Function0<Unit> stateConsumer);

    void bindLifecycle(LifecycleOwner owner);

    void reset();

    void setListener(SubscribeSuccessData subscribeListener);

    MutableLiveData getStateLiveData();

    String getReasonFor(Integer state);

    HotSwapScope getHotSwapScope();

    AssemType<? extends AssemHost> getAssemType();
}
