/*
 * Shows hint items in a RecyclerView, each with two rounded images and a text. getItemCount and
 * onBindViewHolder read the items list by position. Binding passes each image URL to loadImage,
 * which builds a decode request and attaches a new controller to the image view.
 * onCreateViewHolder inflates the row, tags it, and detaches it from any parent it already has
 * before returning it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class MediaPreviewAdapter extends RecyclerAdapter {
    /**
     * Callers fill this list directly, and the adapter reads it by position; after changing it,
     * the adapter must be notified before rows show the new content.
     */
    public final List<EffectPublishHintItemData> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaPreviewViewHolder mediaPreviewViewHolder = (MediaPreviewViewHolder) viewHolder;
        EffectPublishHintItemData effectPublishHintItemData = ListProtector.get(this.items, i);
        loadImage(mediaPreviewViewHolder.firstImageView, effectPublishHintItemData.hintImgUrlFirst);
        loadImage(mediaPreviewViewHolder.secondImageView, effectPublishHintItemData.hintImgUrlSecond);
        TextView titleView = mediaPreviewViewHolder.titleView;
        // Only the title is null-checked here, because loadImage does its own null check on each
        // image view.
        if (titleView != null) {
            titleView.setText(effectPublishHintItemData.hintText);
        }
    }

    public static final void loadImage(DraweeImageView draweeImageView, String str) {
        // A missing image view is skipped, so a layout without one of the images still binds.
        if (draweeImageView == null) {
            return;
        }
        ImageRequestMaker requestMaker = ImageRequestMaker.fromUri(UriProtector.parse(str));
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
        // ARGB_8888 decodes with full alpha at four bytes per pixel.
        imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        requestMaker.decodeOptions = new DecodeOptions(imageDecodeOptionsBuilder);
        ImageRequestData request = requestMaker.build();
        ControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
        // The view's current controller is passed to the builder together with the new request.
        controllerBuilder.oldController = draweeImageView.getController();
        controllerBuilder.imageRequest = request;
        ImageController controller = controllerBuilder.build();
        // The radius is 16 dp converted to pixels for the current screen, for example 32 px at a
        // density of 2.0.
        CornerRounding rounding = CornerRounding.withRadius(DpUtils.dpToPx(16));
        // Rounding is set on the hierarchy before the new controller is attached.
        draweeImageView.getHierarchy().setRoundingParams(rounding);
        draweeImageView.setController(controller);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View itemView = ViewHooks.inflate(ViewHooks.getInflater(viewGroup.getContext()), R.layout.d8o, viewGroup, false);
        MediaPreviewViewHolder mediaPreviewViewHolder = new MediaPreviewViewHolder(itemView);
        try {
            View view = mediaPreviewViewHolder.itemView;
            if (view != null) {
                // Any failure while copying the parent's tag is ignored, so tagging never stops
                // holder creation.
                view.setTag(R.id.ec2, ViewTagHelper.getTag(viewGroup));
            }
        } catch (Throwable unused) {
        }
        mediaPreviewViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // Adding a view that already has a parent throws in RecyclerView. When
            // catch_onCreateViewHolder_crash is on (it defaults to true and stays true if reading
            // it fails), the case is logged and the view is detached from that parent.
            if (mediaPreviewViewHolder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(MediaPreviewViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) mediaPreviewViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewHooks.detachFromParent(mediaPreviewViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this check are reported and recorded, but the holder is still returned.
            ExceptionReporter.report(e);
            ExceptionMonitor.record(e);
        }
        // The holder's class name is recorded as the last one created.
        CrashContext.lastViewHolderName = MediaPreviewViewHolder.class.getName();
        return mediaPreviewViewHolder;
    }
}
