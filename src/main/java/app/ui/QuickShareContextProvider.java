/*
 * Zero-argument function that finds the host activity of a QuickShareButtonAssem and returns the
 * upvote list view model for it from UpvoteServiceProxy. It returns null when no activity is
 * found.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import kotlin.jvm.functions.Function0;

public final class QuickShareContextProvider extends LambdaBase implements Function0 {

    public final QuickShareButtonAssem assem;

    public QuickShareContextProvider(QuickShareButtonAssem quickShareAssem) {
        super(0);
        this.assem = quickShareAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = ViewUtils.getActivity(this.assem);
        // Without a host activity no view model is requested, and callers receive null.
        if (activity != null) {
            return UpvoteServiceProxy.INSTANCE.getUpvoteListViewModel(activity);
        }
        return null;
    }
}
