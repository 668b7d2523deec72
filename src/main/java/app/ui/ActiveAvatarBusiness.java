/*
 * Builds the parts of the ACTIVE avatar business from an AvatarStyleConfig2 input, and admits only
 * BaseStringValue states.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.avatar.AvatarActiveDataAdapter;

public final class ActiveAvatarBusiness extends AvatarBusiness {
    @Override // app.ui.BaseAvatarFactory
    public final BusinessType getType() {
        return BusinessType.ACTIVE;
    }

    @Override // app.ui.BaseAvatarFactory
    public final AvatarStateMachine createStateMachine(StoryInput storyInput) {
        // The cast throws ClassCastException for any other StoryInput, so callers must pass the
        // matching config type.
        return new AvatarSkylightBadgeProvider((AvatarStyleConfig2) storyInput);
    }

    @Override // app.ui.BaseAvatarFactory
    public final AvatarStateSpec createStateSpec(StoryInput storyInput) {
        return new AvatarActiveDataAdapter((AvatarStyleConfig2) storyInput);
    }

    @Override // app.ui.BaseAvatarFactory
    public final BusinessState filterState(BusinessState businessState) {
        // Null rejects every other state type, so this business never reacts to states from other
        // businesses.
        if (businessState instanceof BaseStringValue) {
            return businessState;
        }
        return null;
    }
}
