/*
 * Binds a list of videos into a RecyclerView, one player item per video. onBindViewHolder fills
 * each item's player with a params object. That object is built from the video's size and length,
 * the fragment's window, a middle action with a click listener, and a cover image load.
 * onCreateViewHolder creates the holder and tags its view. If the new view already has a parent,
 * it reports that and, when a setting allows, detaches the view.
 */
package app.ui;

import Y.ACListenerS121S0200000_22;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.compliance.business.phl.feed.PhlFeedFragment;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * RecyclerView adapter for the PHL feed.
 * Displays a list of videos.
 */
public final class PhlFeedAdapter extends RecyclerAdapter {

    public final List<Video> videos;
    public final Fragment fragment;

    public Long lastId;

    public PhlFeedAdapter(PhlFeedFragment fragment, List<Video> videos) {
        this.videos = videos;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // The count reads the list passed to the constructor directly, since no copy is taken.
        return videos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PanelTitleViewHolder panelHolder = (PanelTitleViewHolder) holder;
        Video video = ListProtector.get(videos, position);
        PlayerViewWithControls playerView = panelHolder.playerView;

        // Binding resets the minimized state, because a recycled holder may still carry it from an
        // earlier video.
        playerView.setMinimized(false);

        // Make the inner layout fully transparent at bind time
        View controlScaffold = playerView.findViewById(R.id.q82);
        View overlayView = controlScaffold.findViewById(R.id.efv);
        // Each bind puts the overlay back at alpha 0, so a recycled item does not keep an earlier
        // video's overlay visible.
        ViewUtils.setAlphaValue((ConstraintLayout) overlayView, 0.0f);

        // Wire the presenter with the video
        panelHolder.presenter.video = video;

        // Build the player params
        VoucherPopupHolder voucher = new VoucherPopupHolder();
        voucher.host = panelHolder.presenter;
        voucher.size = new VideoSize(video.getWidth(), video.getHeight());
        // Integer division drops the remainder; for example, a length of 15500 gives 15.
        voucher.retryCount = video.getVideoLength() / 1000;
        voucher.controller = null;

        Activity activity = panelHolder.fragment.getActivity();
        // Fragment.getActivity returns null when the fragment is not attached, and in that case
        // the window stays null.
        Window window = (activity != null) ? activity.getWindow() : null;
        voucher.window = window;
        voucher.container = (ViewGroup) panelHolder.itemView;
        voucher.shown = true;

        // Build the middle action with its icon and click listener
        IconSpec iconSpec = new IconSpec();
        iconSpec.iconRes = R.raw.icon_a_rectangle;
        iconSpec.tintAttr = R.attr.e5;
        // The click listener captures both the holder and the video bound here.
        ACListenerS121S0200000_22 clickListener = new ACListenerS121S0200000_22(panelHolder, video, 12);
        voucher.model = new PlayerMiddleAction(iconSpec, clickListener);

        // Load the video cover image
        LightenImageRequestBuilder coverRequest =
            ImageRequestFactory.create(ImageUrlModelsKt.toImageUrlModel(video.getCover()));
        coverRequest.context = panelHolder.itemView.getContext();
        coverRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
        // The cover listener receives the params object and the holder, which are the objects the
        // cover result can update.
        coverRequest.prefetchWithListener(new CoverLoadListener(voucher, panelHolder, 0));

        // The params are handed to the player only after every field, including the middle action,
        // has been set.
        playerView.setParams(voucher);

        // Show the cover view
        ViewUtils.showView(playerView.coverView, 0);
        // The title is reset to empty on every bind.
        panelHolder.setTitle("");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new PanelTitleViewHolder(parent, fragment);
        // Failures while copying the parent's tag value onto the item view are swallowed, so
        // holder creation continues.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                Object tag = ViewTagHelper.getTagValue(parent);
                itemView.setTag(R.id.ec2, tag);
            }
        } catch (Throwable t) {
            // ignore
        }
        // Stores the parent's hash code on the item view under its own tag key.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        try {
            // RecyclerView throws if it adds an item view that already has a parent. This path
            // logs the holder class, parent class and view type, then detaches the view when the
            // setting allows.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    String key = "catch_onCreateViewHolder_crash";
                    // Defaults to true, and stays true if the settings lookup throws.
                    catchCrash = SettingsManager.getBooleanValue(key, true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    StringBuffer buf = new StringBuffer();
                    buf.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    buf.append(PanelTitleViewHolder.class.getName());
                    buf.append(" parent ");
                    buf.append(parent.getClass().getName());
                    buf.append(" viewType ");
                    buf.append(viewType);
                    CrashHookReporter.report(buf.toString());
                    ViewGroup parentGroup = (ViewGroup) holder.itemView.getParent();
                    if (parentGroup != null) {
                        ViewUtils.detachFromParent(holder.itemView, parentGroup);
                    }
                }
            }
        } catch (Exception innerEx) {
            // Failures in this check go to two reporters and do not stop holder creation.
            ExceptionReporter.report(innerEx);
            ErrorReporter.report(innerEx);
        }
        // Records the holder class name in a shared static field after every creation.
        CrashContext.holderClassName = PanelTitleViewHolder.class.getName();
        return holder;
    }
}
