/*
 * Handles the loaded background bitmap for the privilege announcement widget. On success it turns
 * the bitmap into a nine-patch scaled to the screen density, sets it as the image view's
 * background and posts a follow-up task on the widget's root layout. When the nine-patch cannot be
 * built, or loading fails, it calls onMessageFinish on MessageQueue3 instead.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BitmapPrivilegeCallback implements BitmapLoadCallback22 {
    public final ImageView imageView;
    public final LivePrivilegeAnnouncementWidget widget;

    public BitmapPrivilegeCallback(ImageView imageView, LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget) {
        this.imageView = imageView;
        this.widget = livePrivilegeAnnouncementWidget;
    }

    @Override 
    public final void onBitmapLoaded(Bitmap bitmap) {
        float f = 1.0f;
        if (DisplayUtils3.getResourcesOrNull() != null) {
            // Scale is density divided by 3. A 3.0 density gives 1.0, and a 2.0 density gives
            // about 0.67. Without resources the scale stays 1.0.
            f = DisplayUtils3.getResourcesOrNull().getDisplayMetrics().density / 3.0f;
        }
        NinePatchDrawable createNinePatch = ImageLoader13.createNinePatch(bitmap, f);
        if (createNinePatch == null) {
            // With no usable background the message ends here, and no background or follow-up is
            // set.
            MessageQueue3.INSTANCE.onMessageFinish();
            return;
        }
        View view = this.imageView;
        // A null image view skips the background but still lets the follow-up post.
        if (view != null) {
            view.setBackground(createNinePatch);
        }
        LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget = this.widget;
        ConstraintLayout constraintLayout = livePrivilegeAnnouncementWidget.rootLayout;
        if (constraintLayout != null) {
            // The follow-up is skipped when the root layout is gone.
            HandlerHook.viewPost(constraintLayout, new ARunnableS102S0100000_17(livePrivilegeAnnouncementWidget, 175));
        }
    }

    @Override 
    public final void onError(Exception exc) {
        MessageQueue3.INSTANCE.onMessageFinish();
    }
}
