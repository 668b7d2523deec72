/*
 * Supplies the DescBottomViewModel scoped to the host activity of a VideoCommentAssem, so it
 * receives the same instance as any other caller using ViewModelProviders for that class on that
 * activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel;
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem;

import kotlin.jvm.functions.Function0;

public final class CommentDescViewModelGetter extends Lambda implements Function0 {
    public final VideoCommentAssem assem;

    public CommentDescViewModelGetter(VideoCommentAssem videoCommentAssem) {
        super(0);
        this.assem = videoCommentAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity hostActivity = FragmentUtils2.getHostActivity(this.assem);
        if (hostActivity != null) {
            return ViewModelProviders.of(hostActivity).get(DescBottomViewModel.class);
        }
        // Without a host activity there is no view-model store to read, so callers must handle a
        // null result.
        return null;
    }
}
