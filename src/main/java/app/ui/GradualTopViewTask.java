/*
 * Runnable that sets up a feed cell's gradient top overlay. It uses the device level and whether
 * the item came from a social or friends entry to choose a height of 78 or 136 dp and a
 * background, or it hides the view. run wraps apply in trace markers and swallows throwables that
 * the exception filter accepts.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class GradualTopViewTask implements Runnable {
    public final CellGradualComponent component;
    public final View view;

    public GradualTopViewTask(CellGradualComponent component, View view) {
        this.component = component;
        this.view = view;
    }

    public final void apply() {
        // True for friends entries, or for social entries when the social tab v1 setup is enabled;
        // && binds tighter than ||.
        boolean isFriendsTab = EnterFromResolver.isSocialEnter(this.component.getItemState().getAweme()) && AppComponentHolder.INSTANCE.getFeatureConfig().shouldInitSocial2TabV1() || EnterFromResolver.isFriendsEnter(this.component.getItemState().getAweme());
        int top;
        // Device level 1 outside the friends case: 78 dp with a generated vertical gradient fading
        // from 0.18 to 0 opacity, or no background when the component has no context.
        if (DeviceUtils6.getDeviceLevel() == 1 && !isFriendsTab) {
            top = 78;
            Context context = this.component.getContext_2();
            GradualBackgroundDrawable background;
            if (context != null) {
                BackgroundDrawableOptions options = new BackgroundDrawableOptions();
                options.startOpacity = 0.18f;
                options.endOpacity = 0.0f;
                options.orientation = GradientShape.VERTICAL;
                options.interpolator = AnimationInterpolator2.EASE_IN_OUT;
                background = options.build(context);
            } else {
                background = null;
            }
            this.view.setBackground(background);
        } else if (DeviceUtils6.getDeviceLevel() != 2 || isFriendsTab) {
            top = 136;
            if (LowEndDeviceFlag.isLowEnd) {
                this.view.setBackground(this.component.gradientDrawable);
            } else {
                this.view.setBackgroundResource(R.drawable.bbo);
            }
        } else {
            // Level 2 outside the friends case hides the view and marks the component bound,
            // though the height is still set.
            top = 78;
            this.component.hasBound = true;
            // 8 == View.GONE
            ViewUtils5.setVisibility(8, this.view);
        }
        // The chosen dp value is converted to pixels using the component context, e.g. 78 becomes
        // 234 at a density of 3.
        this.view.getLayoutParams().height = (int) ViewVisibility4.dpToPx((float) top, this.component.getContext_2());
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CellGradualComponent@116e.initGradualTopView$1$1");
        try {
            apply();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("CellGradualComponent@116e.initGradualTopView$1$1");
    }
}
