/*
 * Base for the live card shown in a feed. Its constructor inflates the card layout, binds the
 * cover, container and title views on the FeedLiveCardView subclass, attaches click listeners and
 * sets the title text. When FollowFeedCombineOptimizeExpObject is hit, the title comes from a
 * background task whose result LiveCardTextBinder applies on the UI thread. Otherwise it is
 * fetched synchronously from the live service's text provider.
 */
package app.ui;

import Y.ACListenerS125S0100000_6;
import Y.ACallableS399S0100000_6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.experiment.FollowFeedCombineOptimizeExpObject;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class FeedLiveCardViewBase {
    public Aweme aweme;
    public final Context context;
    public DataCenter dataCenter;
    public String name;
    public final View rootView;

    public FeedLiveCardViewBase(View view) {
        Context context2 = view.getContext();
        this.context = context2;
        this.rootView = view;
        // Because of this cast, only FeedLiveCardView instances can run this constructor; any
        // other subclass fails here with a ClassCastException.
        FeedLiveCardView feedLiveCardView = (FeedLiveCardView) this;
        View inflate = ViewPreloader.getView(R.layout.c9e, TuxDialogHelper.findActivity(feedLiveCardView.context));
        // The inflated card is attached only when the root is a FrameLayout; otherwise it stays
        // detached, though its views are still bound.
        if (view instanceof FrameLayout) {
            ((ViewGroup) view).addView(inflate);
        }
        feedLiveCardView.coverImage = (RemoteImageView) inflate.findViewById(R.id.hdz);
        feedLiveCardView.container = (FrameLayout) inflate.findViewById(R.id.he1);
        feedLiveCardView.titleView = (TextView) inflate.findViewById(R.id.he3);
        View findViewById = inflate.findViewById(R.id.he0);
        // Both clickable views are optional in the layout, so a missing one simply gets no
        // listener.
        if (findViewById != null) {
            ViewUtils.setClickListener(new ACListenerS125S0100000_6(feedLiveCardView, 449), findViewById);
        }
        View findViewById2 = inflate.findViewById(R.id.he2);
        if (findViewById2 != null) {
            ViewUtils.setClickListener(new ACListenerS125S0100000_6(feedLiveCardView, 450), findViewById2);
        }
        // The title background drawable differs between right-to-left and left-to-right layouts.
        if (RtlUtils.isRtl(view.getContext())) {
            feedLiveCardView.titleView.setBackgroundResource(R.drawable.bto);
        } else {
            feedLiveCardView.titleView.setBackgroundResource(R.drawable.btn);
        }
        if (FollowFeedCombineOptimizeExpObject.INSTANCE.isHit()) {
            // The early return skips the synchronous text lookup below, so the title stays unset
            // until the task completes.
            TaskRunner.call(new ACallableS399S0100000_6(view, 11)).continueWith(new LiveCardTextBinder(feedLiveCardView), TaskRunner.UI_THREAD_EXECUTOR, null);
            return;
        }
        feedLiveCardView.titleView.setText(ServiceManager.get().getService(ILiveOuterService.class).getTextProvider().getText(view.getContext(), "pm_following_livecard_live_icon"));
    }
}
