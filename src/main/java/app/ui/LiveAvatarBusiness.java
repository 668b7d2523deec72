/*
 * Builds the parts of the LIVE avatar business from an AvatarStyleConfig input. It hands out a
 * LiveAvatarPresenter and admits only AvatarResultType states.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.avatar.AvatarLiveDataAdapter;

public final class LiveAvatarBusiness extends BaseAvatarFactory<AvatarResultType, AvatarStyleConfig> {
    @Override // app.ui.BaseAvatarFactory
    public final BusinessType getType() {
        return BusinessType.LIVE;
    }

    @Override // app.ui.BaseAvatarFactory
    public final AvatarStateMachine createStateMachine(StoryInput storyInput) {
        // The cast throws ClassCastException for any other input type.
        return new LiveAvatarStateMachine((AvatarStyleConfig) storyInput);
    }

    @Override // app.ui.BaseAvatarFactory
    public final AvatarStateSpec createStateSpec(StoryInput storyInput) {
        return new AvatarLiveDataAdapter((AvatarStyleConfig) storyInput);
    }

    @Override // app.ui.BaseAvatarFactory
    public final AvatarPresenter<AvatarResultType, AvatarStyleConfig> createPresenter() {
        // A new presenter per call means config, animator and lastEvent are per presenter. Only
        // the static animatorCache is shared.
        return new LiveAvatarPresenter();
    }

    @Override // app.ui.BaseAvatarFactory
    public final BusinessState filterState(BusinessState businessState) {
        // Null rejects every other state type.
        if (businessState instanceof AvatarResultType) {
            return businessState;
        }
        return null;
    }
}
