/*
 * Builds a title area lazily from a view stub and manages its lifetime. initView inflates the stub
 * at most once and fills two holder objects with its views. hideTitle hides both parts, cancels
 * their animator sets and sends a hidden state to the view model. onDestroy removes the observers
 * registered through the data channels and on the title state. The view fields stay null until
 * initView runs, which is why other methods null-check them.
 */
package app.ui;

import Y.AObserverS200S0100000_13;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.liveinteract.feed.match.title.MatchFeedTitleViewModel;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MatchFeedTitleDelegate {
    public TitleHost titleHost;
    public ViewStub viewStub;
    public FrameLayout rootLayout;
    public FrameLayout contentFrame;
    public ConstraintLayout animContainer;
    public LinearLayout buttonRow;
    public DataChannel dataChannel;
    public final MatchFeedTitleViewModel viewModel = new MatchFeedTitleViewModel();
    public final AnimationHolder2 animationHolder = new AnimationHolder2();
    public final ButtonRowHolder buttonRowHolder = new ButtonRowHolder();
    /**
     * Observer on the view model's title state; onDestroy removes this same instance, so the field
     * must keep the registered object.
     */
    public final AObserverS200S0100000_13 stateObserver = new AObserverS200S0100000_13(this, 48);
    /**
     * Starts true; initView sets it false on its first call, even when the stub then turns out to
     * be missing.
     */
    public final AtomicBoolean viewStubInitial = new AtomicBoolean(true);

    /**
     * Removes, in order, this delegate's observers from its channel, the state observer from the
     * view model, and the view model's own channel observers. It then clears the view model's
     * channel reference so the channel is no longer held there.
     */
    public final void onDestroy() {
        Logger26.debug("MatchFeedTitleDelegate", "onDestroy");
        BaseDataChannel channel = this.dataChannel;
        if (channel != null) {
            channel.removeObservers(this);
        }
        this.viewModel.titleStateData.removeObserver(this.stateObserver);
        MatchFeedTitleViewModel matchFeedTitleViewModel = this.viewModel;
        BaseDataChannel channel2 = matchFeedTitleViewModel.dataChannel;
        if (channel2 != null) {
            channel2.removeObservers(matchFeedTitleViewModel);
        }
        matchFeedTitleViewModel.dataChannel = null;
    }

    /**
     * Visibility 8 is View.GONE, so both title parts are hidden first. The animator sets are then
     * cancelled, and the view model receives a state marker with an alpha 0.6, 40 dp width,
     * resource-color config.
     */
    public final void hideTitle() {
        ConstraintLayout constraintLayout = this.animContainer;
        if (constraintLayout != null) {
            ViewUtils5.setConstraintVisibility(8, constraintLayout);
        }
        LinearLayout linearLayout = this.buttonRow;
        if (linearLayout != null) {
            ViewUtils5.setVisibility(8, linearLayout);
        }
        AnimationHolder2 holder = this.animationHolder;
        // Both the running and the pending set are cancelled, so neither keeps animating views
        // that are now hidden.
        AnimatorSet animatorSet = holder.runningSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        AnimatorSet animatorSet2 = holder.pendingSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        MatchFeedTitleViewModel matchFeedTitleViewModel = this.viewModel;
        // Uses the full constructor, so none of the bitmask defaults apply to this config.
        MatchFeedTitleViewModel.updateTitleState(matchFeedTitleViewModel, CoHostStateMarkerD.INSTANCE,
                new ContentSwitchAnimConfig(0.6f, (int) DisplayUtils3.dpToPx(40.0f), DisplayUtils3.getColorResource(R.color.a28)));
    }

    // Inflates the view stub once and binds the title views.
    public final void initView(String source) {
        // Every call after the first returns here and only logs its source. The flag is cleared
        // before the stub check below, so a missing stub on the first call still blocks later
        // attempts.
        if (!this.viewStubInitial.get()) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("initView, isViewStubInitial == false, return, source = ");
            sb.append(source);
            Logger26.debug("MatchFeedTitleDelegate", StringBuilderUtils.build(sb));
            return;
        }
        this.viewStubInitial.set(false);
        ViewStub stub = this.viewStub;
        if (stub == null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("initView, tempViewStub == null, return, source = ");
            sb.append(source);
            Logger26.debug("MatchFeedTitleDelegate", StringBuilderUtils.build(sb));
            return;
        }
        Logger26.info("MatchFeedTitleDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initView, tempViewStub.inflate, source = ").append(source)));
        // Inflating replaces the stub in its parent, which is why this can happen only once; the
        // inflated root is assumed to be a FrameLayout.
        FrameLayout rootView = (FrameLayout) stub.inflate();
        this.rootLayout = rootView;
        this.contentFrame = (FrameLayout) rootView.findViewById(R.id.lrq);
        this.animContainer = (ConstraintLayout) rootView.findViewById(R.id.lq0);
        this.buttonRow = (LinearLayout) rootView.findViewById(R.id.lq1);
        ConstraintLayout constraintLayout = this.animContainer;
        if (constraintLayout != null) {
            // The newly inflated title parts start hidden, the same state hideTitle leaves them
            // in.
            ViewUtils5.setConstraintVisibility(8, constraintLayout);
        }
        LinearLayout linearLayout = this.buttonRow;
        if (linearLayout != null) {
            ViewUtils5.setVisibility(8, linearLayout);
        }
        AnimationHolder2 holder = this.animationHolder;
        // The same id as animContainer is looked up again without a null check, so the layout must
        // contain it or the following lookups throw.
        View animLayout = rootView.findViewById(R.id.lq0);
        holder.container = (ConstraintLayout) animLayout;
        holder.iconView = (ImageView) animLayout.findViewById(R.id.l_z);
        holder.animView = (TitleAnimView) animLayout.findViewById(R.id.l_w);
        holder.titleText = (ScalableTextView2) animLayout.findViewById(R.id.z9w);
        holder.backgroundDrawable = DrawableUtils3.getDrawable(animLayout.getContext(), R.drawable.dwa);
        ThemeAttrUtils.resolveAttr(R.attr.c76, animLayout.getContext());
        holder.themeColor = ThemeAttrUtils.resolveAttr(R.attr.c3m, animLayout.getContext());
        ImageRequestBuilder request = ImageLoader.newRequest();
        // The clock image request is only prepared here with a resource URI and stored on the
        // holder; this method does not submit it.
        request.setUri(ResourceUtils.getResourceUri("tiktok_live_match_resource", "ttlive_match_calculating_clock.webp"));
        holder.clockImageRequest = request;
        ButtonRowHolder rowHolder = this.buttonRowHolder;
        View rowLayout = rootView.findViewById(R.id.lq1);
        rowHolder.container = (LinearLayout) rowLayout;
        rowHolder.firstText = (ScalableTextView2) rowLayout.findViewById(R.id.z9y);
        // The button row holder gets its two text views here; like the animation holder, it is
        // filled only on this first inflation.
        rowHolder.secondText = (ScalableTextView2) rowLayout.findViewById(R.id.z9z);
    }
}
