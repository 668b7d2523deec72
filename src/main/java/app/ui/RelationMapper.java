/*
 * Wraps any User in a relation state for avatar display and maps every other input to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class RelationMapper implements StoryMapper<UserRelationState, RelationData2>, AvatarStateResolver {
    @Override
    public final StoryStateKey mapToState(Object model) {
        if (!(model instanceof User)) {
            return null;
        }
        return new UserRelationState((User) model);
    }
}
