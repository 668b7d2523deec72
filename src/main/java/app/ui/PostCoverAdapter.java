/*
 * Exposes a post cover component as a cover state source. Video state and cell scope come from the
 * component itself; the item and its position come from the component's resolved video item
 * params.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.collection.sub.video.component.PostCoverComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class PostCoverAdapter implements CoverStateSource {
    public final PostCoverComponent component;

    public PostCoverAdapter(PostCoverComponent postCoverComponent) {
        this.component = postCoverComponent;
    }

    @Override // app.ui.CoverStateSource
    public final AuthorInfoParams getVideoState() {
        return this.component.getVideoState();
    }

    @Override // app.ui.CoverStateSource
    public final Aweme findAweme() {
        // Returns null unconditionally; the item is available only through getAweme.
        return null;
    }

    @Override // app.ui.CoverStateSource
    public final Aweme getAweme() {
        // The params are resolved on every call and cast to VideoItemParams, so any other params
        // type throws ClassCastException.
        return ((VideoItemParams) ItemParamsProvider.resolveItemParams(this.component)).getAweme();
    }

    @Override // app.ui.CoverStateSource
    public final int getPosition() {
        return ((VideoItemParams) ItemParamsProvider.resolveItemParams(this.component)).currentPosition;
    }

    @Override // app.ui.CoverStateSource
    public final boolean isFallback() {
        return false;
    }

    @Override // app.ui.CoverStateSource
    public final AbilityHost getCellContext() {
        return AbilityResolver.getScope(this.component);
    }
}
