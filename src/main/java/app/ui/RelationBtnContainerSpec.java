/*
 * Places the relation button in the first top-right story container, shown only when
 * RelationButtonFilter allows it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class RelationBtnContainerSpec extends AssemNode {
    @Override // X.AssemNode
    public final KClass<?> getComponentType() {
        // Builds a new spec only to read its component type.
        return new StoryImmersiveRelationBtnSpec().getType();
    }

    @Override // X.AssemNode
    public final boolean matches(Object videoItemParams, Object displayParams) {
        // Casts both params; this is the same filter that StoryImmersiveRelationBtnSpec uses, so
        // the two agree.
        return RelationButtonFilter.shouldShowRelationButton((VideoItemParams) videoItemParams, (AuthorInfoParams) displayParams);
    }

    @Override // X.AssemNode
    public final boolean isRequired() {
        return true;
    }

    @Override // X.AssemNode
    public final String getContainerId() {
        return "top_story_right_first_container_relation_button";
    }
}
