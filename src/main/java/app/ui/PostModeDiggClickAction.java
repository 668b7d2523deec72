/*
 * Runs after a double tap with a can-digg flag and an event-params object. When digging is not
 * allowed, it shows a toast and stops. Otherwise it plays the digg animation at the stored tap
 * point, posts a loading flag and checks the network. With a network and non-null params, it marks
 * the page rendered under click_double_like, adding an action_from_page entry when the photo view
 * model reports a non-empty page source. Without a network, it shows a different toast.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 处理双击点赞
public final class PostModeDiggClickAction extends Lambda implements Function2 {

    public final HintTouchHandler handler;
    public final float x;
    public final float y;

    /**
     * Keeps the handler and the tap coordinates for later use in invoke; super(2) gives the lambda
     * an arity of two, matching Function2.
     */
    public PostModeDiggClickAction(HintTouchHandler handler, float x, float y) {
        super(2);
        this.handler = handler;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object canDigg, Object eventParams) {
        // The first argument must be a Boolean: another type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        if (!((Boolean) canDigg)) {
            Fragment fragment = this.handler.holder.fragment;
            if (fragment != null) {
                ToastBuilder builder = new ToastBuilder(fragment);
                builder.setText(R.string.ytx);
                builder.show();
            }
            return Unit.INSTANCE;
        }

        DoubleLikeView animator = this.handler.getDiggAnimator();
        if (animator != null) {
            animator.playDiggAnimation(this.x, this.y, null);
        }

        // The loading flag is posted before the network check, so it is set even when the network
        // is unavailable or the params turn out to be null.
        this.handler.holder.photoModeState.loadingState.postValue(Boolean.TRUE);

        View view = this.handler.getDiggAnimator();
        Context context = view != null ? view.getContext() : null;
        // A failing network check is treated like an unavailable network
        boolean networkAvailable = true;
        // With no animator view, and so no context, the check is skipped and networkAvailable
        // stays true.
        if (context != null) {
            View view1 = this.handler.getDiggAnimator();
            if (view1 != null) {
                view1.getContext();
            }
            try {
                networkAvailable = NetworkMonitor.INSTANCE.isAvailable();
            } catch (Exception e) {
                networkAvailable = false;
            }
        }
        if (networkAvailable) {
            // Null params are logged at level 6 and end the call, so no page-rendered mark is
            // made.
            if (eventParams == null) {
                ErrorReporter.log(6, "PostModeDiggComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleDiggClick:").append(this.handler.holder).append(".activityContext,aweme: null")));
                return Unit.INSTANCE;
            }

            ParamMap params = null;
            PhotoViewModelV2 viewModel = this.handler.holder.photoViewModel;
            String pageSource = viewModel != null ? viewModel.getPageSource() : null;
            // A null page source is treated as empty, so the isNotEmpty check fails and params
            // stays null.
            if (pageSource == null) {
                pageSource = "";
            }

            if (StringParser.isNotEmpty(pageSource)) {
                params = ParamMapFactory.create(
                        new Pair<>("action_from_page", pageSource)
                );
            }

            // params may be null here, which happens when the page source was empty.
            this.handler.pageViewModel.markPageRendered(this.handler.holder.detailParams, "click_double_like", params);
        } else {
            Fragment fragment = this.handler.holder.fragment;
            if (fragment != null) {
                ToastBuilder builder = new ToastBuilder(fragment);
                builder.setText(R.string.lg1);
                builder.show();
            }
        }

        return Unit.INSTANCE;
    }
}
