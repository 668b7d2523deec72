/*
 * Produces avatar bitmaps for story notes. loadAvatarBitmap picks one source and delivers the
 * bitmap through a callback: at once for an already extracted bitmap, or later through
 * AvatarBitmapCallback when the image loader is used. circleCrop masks a bitmap to a circle.
 * captureCover applies an avatar and a background, then passes on a cropped snapshot of a view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel;
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarBitmapLoader {
    public static final int defaultValue = 0;

    public static Bitmap circleCrop(Bitmap bitmap) {
        // Draws an anti-aliased circle on a blank ARGB_8888 bitmap of the same size, then draws
        // the input with SRC_IN, so only pixels inside the circle are kept and the rest stay
        // transparent.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The centre and the radius are all taken from the width. For example, a bitmap 100 px
        // wide gives a circle of radius 50 centred at (50, 50).
        canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getWidth() / 2.0f, bitmap.getWidth() / 2.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    public static final void captureCover(StoryCanvasView canvasView, View view, Function1<? super Bitmap, Unit> onCaptured,
            ImageView imageView, GradientData gradientData, Bitmap background, Bitmap avatar) {
        if (avatar != null) {
            imageView.setImageBitmap(avatar);
        }
        // This runs before the snapshot below, so the capture comes after the avatar and
        // background updates. The crop starts at 45.5 dp by 75 dp and spans 302 by 537 dp.
        // Bitmap.createBitmap throws IllegalArgumentException if that rectangle falls outside the
        // captured bitmap.
        canvasView.updateBackground(gradientData, background);
        // Crops the cover area out of the rendered view.
        onCaptured.invoke(Bitmap.createBitmap(ViewBitmapUtils.captureView(view, Bitmap.Config.ARGB_8888),
                DimenUtils.toPixels(DpConverter.toDp(45.5f)), DimenUtils.toPixels(DpConverter.toDp(75.0f)),
                DimenUtils.toPixels(DpConverter.toDp(302.0f)), DimenUtils.toPixels(DpConverter.toDp(537.0f))));
    }

    // Prefers a bitmap already extracted for the note, then the avatar urls of the note, then the user's avatar.
    public static void loadAvatarBitmap(User user, StoryNoteInfoModel model, Function1 onLoaded) {
        // A null model, a null list or a null first element falls through to the URL sources
        // below.
        if (model != null) {
            List<Bitmap> extractedBitmap = model.getExtractedBitmap();
            if (extractedBitmap != null) {
                Object bitmap = ListUtils.firstOrNull(extractedBitmap);
                if (bitmap != null) {
                    onLoaded.invoke(bitmap);
                    return;
                }
            }
        }
        // The note's URLs are used only when StoryAvatarSetting is enabled and the primary URL
        // list is non-empty.
        if (StoryAvatarSetting.isEnabled()) {
            List<String> urls = null;
            if (model != null) {
                AvatarThoughtInfo avatarInfo = model.getAvatarInfo();
                if (avatarInfo != null) {
                    List<String> avatarPrimaryUrlList = avatarInfo.getAvatarPrimaryUrlList();
                    if (avatarPrimaryUrlList != null && !avatarPrimaryUrlList.isEmpty()) {
                        AvatarThoughtInfo latestAvatarInfo = model.getAvatarInfo();
                        if (latestAvatarInfo != null) {
                            urls = latestAvatarInfo.getAvatarPrimaryUrlList();
                        }
                        // The callback is tagged 0 on this path and 1 on the fallback below.
                        ImageLoader.loadUrls(new UrlListModel(urls)).fetchBitmap(new AvatarBitmapCallback(onLoaded, 0));
                        return;
                    }
                }
            }
        }
        // This is the last resort, the user's medium avatar. user must be non-null once this line
        // is reached.
        ImageLoader.load(ImageUrlModels.toImageUrlModel(user.getAvatarMedium()))
                .fetchBitmap(new AvatarBitmapCallback(onLoaded, 1));
    }
}
