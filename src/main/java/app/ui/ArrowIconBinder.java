/*
 * Keeps the arrow icon under a feed item's description in step with the item. The constructor
 * finds the icon and routes its clicks to the controller. Each bind picks the icon by whether the
 * author is the signed-in user, then resets arrowData.
 */
package app.ui;

import lambdas.MergedClickListener;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 向右箭头按钮
 */
public final class ArrowIconBinder implements FeedItemBinder2 {
    public final DescBottomController controller;
    public final TuxIconView arrowIcon;

    public ArrowIconBinder(DescBottomController controller) {
        this.controller = controller;
        View rootView = controller.rootView;
        // Null when the controller has no root view or the id is absent; every later use checks
        // for null.
        this.arrowIcon = rootView != null ? (TuxIconView) rootView.findViewById(R.id.fbv) : null;

        if (arrowIcon != null) {
            ViewUtils5.bindClickTo(arrowIcon,
                    new MergedClickListener(controller, 76)
            );
        }
    }

    @Override
    public void bind(Aweme aweme) {
        User author;
        // True only for a non-null item with a non-null author whose uid equals the current user's
        // uid; TextUtils.equals also treats two null uids as equal.
        boolean isSelf = aweme != null && (author = aweme.getAuthor()) != null &&
                TextUtils.equals(author.getUid(),
                        ((AccountUserServiceImpl) ServiceLocator31.getService())
                                .getCurUser()
                                .getUid()
                );

        if (isSelf) {
            TuxIconView view = arrowIcon;
            if (view != null) {
                view.setIconRes(R.drawable.cjh);
            }
        } else {
            TuxIconView view2 = arrowIcon;
            if (view2 != null) {
                view2.setIconRes(R.raw.icon_3pt_arrow_turn_up_right);
            }
        }

        controller.getViewModel().arrowData.setValue(null);
    }
}
