/*
 * Represents the live add-to-story entry in a share panel, under the key live_add_to_story, built
 * around one ShareParam. Most panel callbacks return fixed values or hand off to ShareActions. The
 * real work is in onShareStart, which reports a click, finds a bitmap and passes it to a
 * background executor. Bitmap sources are tried in order: a cached frame for the share's frame
 * key, then the first cover URL of the room loaded asynchronously through CoverImageCallback, and
 * finally null. Each path reaches submitBitmap either directly or, on load success or failure,
 * from the callback.
 */
package app.ui;

import Y.ARunnableS55S0300000_15;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AddToStoryAction3 implements SharePanelItem {

    public final ShareParam shareData;

    public AddToStoryAction3(ShareParam shareData) {
        this.shareData = shareData;
    }

    @Override
    public final int getLabelRes() {
        // enable() returns true, so this yields 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final float getAlpha() {
        return -1.0F;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage arg2) {

    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage arg5) {
        // The click is reported before any image work, with the room and anchor ids turned into
        // strings.
        EventReporter8
                .reportAddToStory(String.valueOf(this.shareData.roomId), String.valueOf(this.shareData.anchorId), "click");
        // A cached frame for frameKey comes first and skips loading the cover image.
        Bitmap bitmap = ServiceManager.get().getService(ILiveOuterService.class).getCachedFrame(this.shareData.frameKey);
        if (bitmap != null) {
            submitBitmap(context, bitmap, this);
            return;
        }
        // Fall back to the room cover image, then to no bitmap at all
        Room room = this.shareData.room;
        if (room != null) {
            ImageModel cover = room.getCover();
            if (cover != null) {
                List urls = cover.getUrls();
                if (urls != null) {
                    // Only the first cover URL is tried. A null result falls through to the
                    // null-bitmap submission below.
                    String url = (String) ListUtils17.firstOrNull(urls);
                    if (url != null) {
                        IImageRequestBuilder6 builder = ImageRequestFactory4.load(url);
                        builder.context = context;
                        // Returns without submitting here. CoverImageCallback submits the loaded
                        // bitmap, or null on failure, and a canceled load submits nothing.
                        builder.prefetchWithListener(new CoverImageCallback(this, context));
                        return;
                    }
                }
            }
        }
        // Reached when there is no room, cover, URL list or URL. The task still runs, with a null
        // bitmap.
        submitBitmap(context, null, this);
    }

    /**
     * The work is dropped without notice if no executor is available. Otherwise the runnable
     * receives the bitmap, this action and the context.
     */
    public static final void submitBitmap(Context context, Bitmap bitmap, AddToStoryAction3 action3) {
        ExecutorService listExecutorService = ExecutorHolder.getExecutor();
        if (listExecutorService != null) {
            listExecutorService.submit(new ARunnableS55S0300000_15(bitmap, action3, context, 12));
        }
    }

    @Override
    public final int getSortWeight() {
        // Returns a string resource id rather than a computed weight.
        return R.string.ug3;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final String key() {
        return "live_add_to_story";
    }

    @Override
    public final int getFilledIconRes() {
        return R.raw.icon_add_to_story_fill;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_add_to_story;
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        return ShareActions.compareContext(shareDisplayContext);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onItemClick(View arg2, BaseSharePackage arg3) {
    }

    @Override
    public final void onItemLongClick(View arg1, BaseSharePackage arg3) {
        // A long press is routed to ShareActions.handleShareClick with this item, while a plain
        // click does nothing.
        ShareActions.handleShareClick(this, arg1, arg3);
    }

    @Override
    public final void onItemPreview(View arg1, BaseSharePackage arg3) {
        ShareActions.handleItemPreview(this, arg1, arg3);
    }

    @Override
    public final void bindLabel(TextView arg1) {
        ShareActions.bindLabel(this, arg1);
    }

    @Override
    public final void onShareCancel(Context arg1, BaseSharePackage arg2) {
        ShareActions.handleShareCancel(arg1, arg2, this);
    }

    @Override
    public final void onPanelShow() {
    }

    @Override
    public final void bindIcon(ImageView arg1, View arg2, int arg3) {
    }

    /**
     * Turns obj into a JSON string with one serializer, then reads it back as clz with the DEFAULT
     * instance from GsonHolder10. Any exception yields null instead of propagating.
     */
    public static final Object parseJson(Class clz, Object obj) {
        try {
            String json = JsonParser2.getInstance().toJson(obj);
            return GsonHolder10.DEFAULT.fromJson(json, clz);
        } catch (Exception unused) {
            return null;
        }
    }
}
