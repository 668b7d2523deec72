/*
 * Runs layout-dependent setup once views have been measured, as a global layout listener whose
 * type code picks between two routines. Type 0 adds or resizes a translucent mask over a publish
 * container and wires it to keyboard visibility. Type 1 unregisters itself, then adjusts a retry
 * panel's layout and may add a tap area over it. first, second and third are the views and owners
 * each routine casts to, so they must match the type.
 */
package app.ui;

import app.callbacks.BoundClickListener;
import app.callbacks.StaticClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.utils.FixedKeyboardMonitor;
import com.ss.android.ugc.tiktok.lite.R;

public class PublishLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    public PublishLayoutListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final void setupMaskOverlay(PublishLayoutListener publishLayoutListener) {
        ((VideoPublishContainerScene) publishLayoutListener.third).globalLayoutListener = publishLayoutListener;
        View findViewById = ((View) publishLayoutListener.first).findViewById(R.id.lwt);
        Context context = ((VideoPublishContainerScene) publishLayoutListener.third).getContext();
        // Without a context nothing can be inflated, so the pass ends; the listener stays
        // registered and tries again on the next layout.
        if (context == null) {
            return;
        }
        // A pass that finds no mask inflates one at the container's size; later passes only match
        // its height to the container.
        if (findViewById == null) {
            View inflate = View.inflate(context, R.layout.db5, null);
            RelativeLayout container = (RelativeLayout) publishLayoutListener.second;
            container.addView(inflate, container.getWidth(), ((RelativeLayout) publishLayoutListener.second).getHeight());
            // The new mask and the view found by a8m get the same 0.196 alpha and each its own
            // static click listener.
            ViewUtils.setAlpha(inflate, 0.196f);
            View findViewById2 = ((View) publishLayoutListener.first).findViewById(R.id.a8m);
            ViewUtils.setAlpha(findViewById2, 0.196f);
            ViewUtils.bindClickListener(new StaticClickListener(0), inflate);
            ViewUtils.bindClickListener(new StaticClickListener(0), findViewById2);
            OverlayViewHelper.prepare(inflate);
            ChallengeSetter challengeSetter = ((VideoPublishContainerScene) publishLayoutListener.third).challengeSetter;
            KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(publishLayoutListener, inflate, findViewById2);
            // Keyboard changes are observed through the challenge setter's host activity and
            // lifecycle owner, and reported to a listener that holds the mask and the a8m view.
            new FixedKeyboardMonitor(challengeSetter.scene.getHostActivity()).observe(challengeSetter.lifecycleOwner, keyboardVisibilityListener);
        } else if (findViewById.getHeight() < ((RelativeLayout) publishLayoutListener.second).getHeight()) {
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            layoutParams.height = ((RelativeLayout) publishLayoutListener.second).getHeight();
        }
    }

    public static final void adjustRetryPanelLayout(PublishLayoutListener publishLayoutListener) {
        // Removed first, so this adjustment runs only once, whichever branch follows.
        ViewUtils.removeOnGlobalLayoutListener(((RelativeLayout) publishLayoutListener.first).getViewTreeObserver(), publishLayoutListener);
        PublishRetryPanel retryPanel = (PublishRetryPanel) publishLayoutListener.second;
        // Panels without the new style get nothing beyond the removal.
        if (retryPanel.newStyle) {
            RelativeLayout findViewById = (RelativeLayout) retryPanel.rootView.findViewById(R.id.xf4);
            // Content no taller than the anchor is centred vertically (rule 15 is
            // CENTER_VERTICAL).
            if (findViewById.getHeight() <= ((PublishRetryPanel) publishLayoutListener.second).anchorView.getHeight()) {
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) findViewById.getLayoutParams();
                layoutParams2.addRule(15);
                ViewUtils.setLayoutParams(findViewById, layoutParams2);
            }
            // With no failure message, a tap area sized to the content's width and the root's
            // height is added; clicks on it go to the panel, and the early return leaves the wpl
            // view visible.
            if (!StringParser.isNotEmpty(((PublishRetryPanel) publishLayoutListener.second).publishInfo.publishFailedString)) {
                HostActivity hostActivity = ((PublishRetryPanel) publishLayoutListener.second).context;
                RelativeLayout view = new RelativeLayout(hostActivity);
                int width = findViewById.getWidth();
                int height = ((PublishRetryPanel) publishLayoutListener.second).rootView.getHeight();
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width, height);
                View anchorView = ((PublishRetryPanel) publishLayoutListener.second).anchorView;
                // A null anchor throws here, after the tap area is created but before it is
                // attached.
                if (anchorView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                layoutParams3.addRule(21, anchorView.getId());
                ViewUtils.setLayoutParams(view, layoutParams3);
                View view2 = ((PublishRetryPanel) publishLayoutListener.second).rootView;
                // The tap area is attached only when the root is a RelativeLayout; otherwise it is
                // built and given a listener but never shown.
                if (view2 instanceof RelativeLayout) {
                    ((ViewGroup) view2).addView(view, layoutParams3);
                }
                PublishRetryPanel clickTarget = (PublishRetryPanel) publishLayoutListener.second;
                ViewUtils.setOnClickListener(view, new BoundClickListener(clickTarget, 154));
                return;
            }
            // Reached only when a failure message exists: the wpl view under third is hidden
            // instead, with 8 as View.GONE.
            ViewUtils.setVisibility(8, ((View) publishLayoutListener.third).findViewById(R.id.wpl));
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The type chosen at construction selects which layout pass runs.
        switch (this.type) {
            case 0:
                setupMaskOverlay(this);
                return;
            case 1:
                adjustRetryPanelLayout(this);
                return;
            default:
                return;
        }
    }
}
