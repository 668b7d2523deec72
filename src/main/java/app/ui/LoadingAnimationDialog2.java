/*
 * Loading dialog, not closed by outside touches, that shows a message view and an animation loaded
 * from a URL. The constructor themes the host activity, makes the window background transparent,
 * inflates the layout and gives its container a rounded background in a theme color;
 * playLoadingAnimation loads and starts the animation, and dismiss pauses it after closing.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingAnimationDialog2 extends BaseDialog3 {
    public final String animationUrl;
    public boolean dimBackground;
    public LinearLayout container;
    public TuxTextView messageView;
    public AnimationView animationView;

    public LoadingAnimationDialog2(HostActivity hostActivity, String str) {
        // themeRes is called inside the super call, before the instance exists, which is why it is
        // static; an unresolved fpl attribute yields 0.
        super(new ThemedContext(hostActivity, themeRes(hostActivity)));
        this.animationUrl = str;
        super.setCanceledOnTouchOutside(false);
        // dimBackground selects a 0.5 dim behind the window instead of none.
        if (this.dimBackground) {
            Window window = getWindow();
            if (window != null) {
                window.setDimAmount(0.5f);
            }
        } else {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setDimAmount(0.0f);
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // ColorDrawable(0) is fully transparent, so the window itself draws no color behind
            // the content.
            window3.setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView((int) R.layout.akw);
        this.container = (LinearLayout) findViewById(R.id.noo);
        this.messageView = (TuxTextView) findViewById(R.id.message_tv);
        this.animationView = (AnimationView) findViewById(R.id.n79);
        LinearLayout linearLayout = this.container;
        if (linearLayout != null) {
            BackgroundDrawableBuilder builder = new BackgroundDrawableBuilder();
            builder.color = ThemeAttrResolver2.resolveColor(R.attr.tt, getContext());
            // The corner radius is 12 dp converted to pixels by DimenUtils.
            builder.cornerRadius = (float) DimenUtils.dpToPx(12);
            linearLayout.setBackground(builder.build(getContext()));
        }
    }

    private static int themeRes(HostActivity hostActivity) {
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.fpl, hostActivity);
        if (resolveAttr != null) {
            return resolveAttr.intValue();
        }
        return 0;
    }

    public final void playLoadingAnimation() {
        AnimationView animationView1 = this.animationView;
        if (animationView1 != null) {
            // Each view access is null-checked, so a layout without the n79 view turns these calls
            // into no-ops.
            animationView1.setAnimationFromUrl(this.animationUrl);
        }
        AnimationView animationView2 = this.animationView;
        if (animationView2 != null) {
            animationView2.playAnimation();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        AnimationView animationView1 = this.animationView;
        if (animationView1 != null) {
            animationView1.pauseAnimation();
        }
    }
}
