/*
 * Drives a carousel with one content page (view type 0) per image URL, followed by one guide page
 * (type 1) at index size(). Binding a content page attaches the holder's CarouselLoadingState
 * progress view to the page container. It then starts a 10-to-65 progress animation and hands the
 * URL to a Drawee controller whose FeedImageLoadListener gets the holder, the image and the pager
 * controller. Recycling resets that state. The guide page shows text from the pager controller's
 * ad model, plus an icon chosen by iconStyle, and a partial bind can refresh that icon on its own.
 */
package app.ui;

import app.lambda.ProgressUpdateListener;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.rich.model.GMTBaseModel;
import com.bytedance.ies.ugc.aweme.rich.model.commercialize.model.LeftSlideGuideConfig;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * Adapter with one page per image URL followed by a trailing slide-guide page.
 *
 * Image pages show a progress view over the image while it loads.
 */
public final class ImageCarouselAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    public final CarouselPagerController pagerController;
    /**
     * The list is read directly on each count, type and bind, so changing it requires the matching
     * RecyclerView notify call.
     */
    public final List<String> imageUrls;

    // 2 shows the tick icon on the slide-guide page, any other value the arrow icon.
    public int iconStyle;

    public ImageCarouselAdapter(CarouselPagerController carouselController,
                                List<String> imageUrls) {
        this.pagerController = carouselController;
        this.imageUrls = imageUrls;
    }

    @Override public int getItemCount() {
        // Plus 1 trailing slot for the slide-guide page.
        return imageUrls.size() + 1;
    }
    @Override public int getItemViewType(int position) {
        // With 3 URLs, positions 0 to 2 are type 0, and position 3, which equals the size, is type
        // 1.
        return position == imageUrls.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = ViewUtils5.inflaterFor(parent.getContext());
        if (viewType == 0) {
            // The content holder receives this adapter, and bindContent later reads
            // pagerController back through holder.adapter.
            holder = new ContentViewHolder2(this, ViewUtils5.inflate(inflater, R.layout.ced, parent, false));
        } else {
            holder = new PlaceholderViewHolder11(ViewUtils5.inflate(inflater, R.layout.cec, parent, false));
        }

        // Tagging the item with its fragment is best effort, so any failure is swallowed and
        // creation goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
            }
        } catch (Throwable unused) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // A holder whose view is still attached to a parent is reported and
        // detached, unless the setting turns this off.
        try {
            // RecyclerView requires a newly created holder's view to have no parent. A stray
            // parent is therefore reported and the view detached before the view is returned.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true, and a failure while reading it also counts as
                    // true, so the check stays on.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                    catchCrash = true;
                }
                if (catchCrash) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(holder.getClass().getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());
                    ViewGroup existingParent = (ViewGroup) holder.itemView.getParent();
                    if (existingParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, existingParent);
                    }
                }
            }
        } catch (Exception e) {
            // A failure inside the check is sent to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }

        // Records the class of the most recently created holder in a static field.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The page kind is chosen by holder class rather than by position.
        if (holder instanceof ContentViewHolder2) {
            bindContent((ContentViewHolder2) holder, position);
        } else if (holder instanceof PlaceholderViewHolder11) {
            // The ad model is read from the pager controller on every bind, so the current model
            // is always shown.
            bindPlaceholder((PlaceholderViewHolder11) holder, pagerController.adModel);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only the exact string "payload_hint_bg" triggers the icon-only refresh. Any other
        // payload list, including an empty one, goes to the superclass.
        if (holder instanceof PlaceholderViewHolder11
                && payloads.contains("payload_hint_bg")) {
            applyHintIcon((PlaceholderViewHolder11) holder);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // reset puts currentProgress back to 10, which lets the next bind of this holder start the
        // progress animation again.
        if (holder instanceof ContentViewHolder2) {
            // Recycled content — stop the progress animation and hide the progress view.
            ((ContentViewHolder2) holder).state.reset();
        }
    }

    // --- content binding -----------------------------------------------------

    private void bindContent(ContentViewHolder2 holder, int position) {
        // A position at or past the list size yields a null URL, which leads to the
        // reset-and-return below.
        String url = position < imageUrls.size() ? ListProtector.get(imageUrls, position) : null;
        View itemView = holder.itemView;
        // An item view that is not a ViewGroup gets no binding at all.
        if (!(itemView instanceof ViewGroup)) return;
        ViewGroup container = (ViewGroup) itemView;

        CarouselLoadingState state = holder.state;
        // Attach the progress view to this item's container, hidden and at its initial value.
        if (state.container != container || state.progressView == null) {
            state.container = container;
            // One progress view is created per state and reused on every rebind, even when the
            // container changes.
            CircularProgressView3 view = state.progressView;
            if (view == null) {
                view = new CircularProgressView3(container.getContext(), null, 6);
                state.progressView = view;
            }
            // An id is generated only when the view has none, so ids already set are kept.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            // A view may have only one parent, so it is removed from any old container before
            // being added here.
            if (view.getParent() != container) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup old = (ViewGroup) parent;
                    ViewUtils5.detachFromParent(view, old);
                }
                ViewGroup.LayoutParams params;
                // The view is a 64 dp square. A FrameLayout centres it by gravity, a
                // ConstraintLayout centres it by pinning all four sides to 0 (the parent id), and
                // any other container gets size only, with no centring.
                if (container instanceof FrameLayout) {
                    params = new FrameLayout.LayoutParams(
                            DimensionUtils2.toIntPx(DpConverter2.toFloatPx(Float.valueOf(64.0F))),
                            DimensionUtils2.toIntPx(DpConverter2.toFloatPx(Float.valueOf(64.0F))),
                            Gravity.CENTER);
                } else if (container instanceof ConstraintLayout) {
                    ConstraintLayoutParams lp = new ConstraintLayoutParams(
                            DimensionUtils2.toIntPx(DpConverter2.toFloatPx(Float.valueOf(64.0F))),
                            DimensionUtils2.toIntPx(DpConverter2.toFloatPx(Float.valueOf(64.0F))));
                    params = lp;
                    lp.startToStart = 0;
                    lp.endToEnd = 0;
                    lp.topToTop = 0;
                    lp.bottomToBottom = 0;
                } else {
                    params = new ViewGroup.LayoutParams(
                            DimensionUtils2.toIntPx(DpConverter2.toFloatPx(Float.valueOf(64.0F))),
                            DimensionUtils2.toIntPx(DpConverter2.toFloatPx(Float.valueOf(64.0F))));
                }
                container.addView(view, params);
            }
            // These settings run only when the container or the view changed, so an unchanged page
            // keeps its current progress.
            ViewUtils5.setViewVisibility(view, View.GONE);
            ViewUtils5.setViewAlpha(view, 1f);
            view.setProgressAnimated(10.0F, false);
            state.currentProgress = 10.0F;
        }

        // The image view is resolved lazily. When it is null nothing is loaded, and the progress
        // view stays in whatever state the block above left it.
        DraweeImageView image = (DraweeImageView) holder.imageLazy.getValue();
        if (image == null) return;

        // A null or empty URL hides the progress view and sends no image request.
        if (url == null || url.length() == 0) {
            state.reset();
            return;
        }

        CircularProgressView3 progressView = state.progressView;
        if (progressView != null && state.container != null) {
            ViewUtils5.setViewVisibility(progressView, View.VISIBLE);
            ViewUtils5.setViewAlpha(progressView, 1f);
            // Only starts the progress animation while the progress is still at its initial value.
            if (state.currentProgress == 10.0F) {
                // Any earlier animator is cancelled before this one replaces it in the state.
                state.cancelAnimator();
                progressView.setProgressAnimated(10.0F, false);
                // The value climbs from 10 to 65 over 1000 ms, and the update listener is built
                // with both the view and the state.
                ValueAnimator va = ValueAnimator.ofFloat(10.0F, 65.0F);
                va.setDuration(1000L);
                va.addUpdateListener(new ProgressUpdateListener(progressView, state, 1));
                va.start();
                state.animator = va;
            }
        }

        FeedImageLoadListener listener = new FeedImageLoadListener(holder, image, holder.adapter.pagerController);
        DraweeControllerBuilder builder = DraweeControllerFactory.createRequestBuilder();
        builder.setUrl(url);
        builder.controllerListener = listener;
        // Passing the image's current controller as the old controller lets the builder reuse it,
        // as the Drawee builder does.
        builder.oldController = image.getController();
        DraweeController controller = builder.build();
        // The log uses the absolute adapter position, which can differ from the bind position
        // while updates are pending.
        StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("start load image position:").append(holder.getAbsoluteAdapterPosition()));
        image.setController(controller);
    }

    // --- placeholder binding -------------------------------------------------

    private void bindPlaceholder(PlaceholderViewHolder11 holder, GmtRewardAdModel model) {
        // The guide text stays null if the raw ad, the slide-guide config or its text is missing,
        // and setText(null) shows empty text.
        TextView text = (TextView) holder.lazyText.getValue();
        if (text != null) {
            String guide = null;
            GMTBaseModel adModel = model.getAwemeRawAd();
            if (adModel != null) {
                LeftSlideGuideConfig config = adModel.getLeftSlideGuideConfig();
                if (config != null) {
                    guide = config.getGuideText();
                }
            }
            text.setText(guide);
        }
        // A full bind also refreshes the icon, so a payload refresh is needed only when iconStyle
        // changes without a rebind.
        applyHintIcon(holder);
    }

    private void applyHintIcon(PlaceholderViewHolder11 holder) {
        // iconStyle is read at bind time, so changing it has no effect until the next full or
        // "payload_hint_bg" bind.
        int style = iconStyle;
        TuxIconView icon = (TuxIconView) holder.lazyLabel.getValue();
        if (icon != null) {
            icon.setIconRes(style == 2 ? R.raw.icon_tick_circle_fill : R.raw.icon_arrow_left_circle_ltr);
        }
    }
}
