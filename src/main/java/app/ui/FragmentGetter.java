/*
 * Asks AbTestManager for information about the fragment stored in the desc view's current
 * VideoItemParams. When the holder has no item, null is passed instead; itemHolder itself must be
 * non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function0;

public final class FragmentGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public FragmentGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        AbTestManager instance = AbTestManager.INSTANCE;
        VideoItemParams videoItemParams = (VideoItemParams) this.descView.itemHolder.getItem();
        return instance.getFragmentInfo(videoItemParams != null ? videoItemParams.fragment : null);
    }
}
