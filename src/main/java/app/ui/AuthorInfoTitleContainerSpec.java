/*
 * Describes the title container of the top story center row, which holds the author relation
 * component.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

public final class AuthorInfoTitleContainerSpec extends AssemNode {
    @Override // X.AssemNode
    public final boolean matches(Object videoItemParams, Object displayParams) {
        // Accepts every item, so this container is placed whatever parameters it is given.
        return true;
    }

    @Override // X.AssemNode
    public final KClass<?> getComponentType() {
        // Passes the component's Java class to _0zLX.LIZ and returns the resulting KClass.
        return _0zLX.LIZ(VideoAuthorInfoRelationAssem.class);
    }

    @Override // X.AssemNode
    public final String getContainerId() {
        return "top_story_center_row_one_container_title";
    }
}
