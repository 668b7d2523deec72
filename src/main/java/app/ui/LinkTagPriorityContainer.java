/*
 * Container spec for the external link tag slot. It matches when ExternalLinkChecker accepts the
 * params and takes its host type from ExternalLinkTagFactory.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class LinkTagPriorityContainer extends ComponentSpecBase {
    @Override
    public boolean matches(Object o, Object o1) {
        // The first argument must be a VideoItemParams, or the cast throws. The second argument is
        // ignored.
        VideoItemParams videoItemParams=(VideoItemParams)o;
        return ExternalLinkChecker.check(videoItemParams);
    }

    @Override
    public String getContainerId() {
        return "top_story_center_row_two_priority_two_container_link_tag";
    }

    @Override
    public AssemHost<?> getType() {
        return new ExternalLinkTagFactory().getType();
    }
}
