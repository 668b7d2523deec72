/*
 * Covers an activity with a full-screen still image of a screen bitmap taken from its config, then
 * removes it once. show adds an ImageView holding the bitmap to the window's decor view. dismiss
 * removes that view, optionally recycles the bitmap and drops the placeholder entry from
 * PlaceholderDismisser's overlay collection. The dismissed flag makes the pair one-shot: after
 * dismiss, show does nothing, even if show was never called.
 */
package app.ui;

import lambdas.OverlayTouchListener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class OverlaySnapshot {

    public final Activity activity;
    public final SAFPlaceholderConfig config;
    /**
     * Non-null only while the image is attached to the decor view; show checks it so a second copy
     * is never added.
     */
    public ImageView overlayView;
    /**
     * Assigned from outside this class; dismiss unregisters it from PlaceholderDismisser's
     * overlays and then clears it.
     */
    public SceneHost5 placeholder;
    /**
     * Set on the first dismiss and never reset, so it blocks every later show.
     */
    public boolean dismissed;

    public OverlaySnapshot(Activity activity, SAFPlaceholderConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void show() {
        if (dismissed || overlayView != null) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("[show] skip: dismissed=").append(dismissed).append(", alreadyShowing=").append(overlayView != null));
            return;
        }
        // With no bitmap there is nothing to draw, so show returns without changing any state and
        // can be tried again.
        Bitmap bitmap = config.getScreenBitmap();
        if (bitmap == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The overlay can be added only when the decor view is a ViewGroup; otherwise show
        // returns.
        ViewGroup parent = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (parent == null) {
            return;
        }
        StringBuilderUtils.log(
                StringBuilderUtils.newStringBuilder()
                        .append("[show] bitmap=").append(bitmap.getWidth()).append('x').append(bitmap.getHeight())
                        .append(", lifecycleEnd=").append(config.getLifecycleEnd())
                        .append(", hasClickCallback=").append(config.getClickCallback() != null)
        );
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(bitmap);
        // FIT_XY stretches the bitmap to the parent's size whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setClickable(true);
        imageView.setFocusable(true);
        // The largest possible elevation draws the image above every sibling in the decor view,
        // and being clickable and focusable lets it take input ahead of the views beneath it.
        imageView.setElevation(Float.MAX_VALUE);
        imageView.setOnTouchListener(new OverlayTouchListener(this, 0));
        parent.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Set only after addView returns, so if adding fails, overlayView stays null.
        overlayView = imageView;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("[show] overlay added to decorView, lifecycleEnd=").append(config.getLifecycleEnd()).append(", dismissDelayMs=").append(config.getDismissDelayMs()));
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        // Set before the null check, so a dismiss that comes before any show still blocks a later
        // show.
        dismissed = true;
        ImageView view = overlayView;
        if (view == null) {
            return;
        }
        overlayView = null;
        View decorView = activity.getWindow().getDecorView();
        ViewGroup parent = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (parent != null) {
            ViewUtils2.removeFromParent(view, parent);
        }
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("[dismiss] overlay removed at lifecycleEnd=").append(config.getLifecycleEnd()));
        // The bitmap is recycled only after the view that draws it has been removed, so the
        // overlay is never drawn from a recycled bitmap.
        if (config.getAutoRecycleBitmap()) {
            Bitmap bitmap = config.getScreenBitmap();
            if (bitmap != null) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
        }
        SceneHost5 host = placeholder;
        if (host != null) {
            PlaceholderDismisser.INSTANCE.getOverlays().remove(host);
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("[SAFPlaceholder] unregistered for ").append(host.getClass().getSimpleName()));
        }
        placeholder = null;
    }
}
