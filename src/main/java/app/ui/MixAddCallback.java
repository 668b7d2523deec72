/*
 * Handles the result of a mix status check from the title panel's input bottom bar. Without
 * composeLogin it only shows a toast. With status 0 it starts a mix feed and passes the commented
 * aweme in a bundle. With any other status it opens the mix feed for that aweme from the hosting
 * fragment's activity. Both string boxes are read only when the callback fires, so values written
 * into them after construction are the ones passed on.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelInteractionInputBottomBarAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.tiktok.lite.R;

public final class MixAddCallback implements MixStatusCallback {
    public final TitlePanelInteractionInputBottomBarAssem assembly;
    public final ValueBox<String> firstRef;
    public final ValueBox<String> secondRef;

    public MixAddCallback(TitlePanelInteractionInputBottomBarAssem assem, ValueBox<String> first, ValueBox<String> second) {
        this.assembly = assem;
        this.firstRef = first;
        this.secondRef = second;
    }

    @Override
    public final void onStatusChanged(int status, boolean composeLogin) {
        TitlePanelInteractionInputBottomBarAssem assem = this.assembly;
        if (!composeLogin) {
            ToastBuilder2 toastBuilder = new ToastBuilder2(assem.getContext_2());
            toastBuilder.setText(R.string.lft);
            toastBuilder.show();
        } else if (status == 0) {
            Bundle bundle = new Bundle();
            CommentContextSource commentSource = assem.getCommentSource();
            ViewUtils5.putBundleValue(bundle, "key_mix_add_aweme_info", commentSource != null ? CommentContextSourceKt.aweme(commentSource) : null);
            ServiceManager.get().getService(IMixFeedService.class).startMixFeed(assembly.getContentView().getContext(), bundle, 3, this.firstRef.element, this.secondRef.element);
        } else {
            // Any nonzero status: each lookup (fragment, activity, comment source, aweme) must
            // succeed or nothing happens, and the two middle arguments are empty strings.
            Fragment fragment = FragmentUtils2.findFragment(assem);
            if (fragment != null) {
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    TitlePanelInteractionInputBottomBarAssem assem2 = this.assembly;
                    CommentContextSource commentSource = assem2.getCommentSource();
                    if (commentSource != null) {
                        Aweme aweme = CommentContextSourceKt.aweme(commentSource);
                        if (aweme != null) {
                            ServiceManager.get().getService(IMixFeedService.class).openMixFeed(activity, aweme, "", "", this.firstRef.element, this.secondRef.element);
                        }
                    }
                }
            }
        }
    }
}
