/*
 * Routes bitmap-load results to one of six unrelated handlers, picked by the integer kind given at
 * construction. The three untyped fields hold each handler's collaborators and are cast when a
 * callback runs, so the caller must pair every kind with the matching object types. Kind 0 crops
 * avatars to a circle and resumes a waiting continuation. Kind 1 caches product images by list
 * position, kind 2 swaps a link icon, kind 3 reissues a sized image request, and kinds 4 and 5
 * tint a layout and release a latch. Other kinds fall through to the superclass.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.model.AnoleProductModel;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.refitem.sheet.ReferenceWebLinkItemAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

public class BitmapCallback5 extends BitmapCallback {

    /**
     * Picks the branch each callback runs. onBitmapReady and onFailed have branches for 0 to 5,
     * onCanceled only for 0, and any other value uses BitmapCallback's behavior.
     */
    public final int kind;

    public Object target; // AvatarView5, List, ReferenceWebLinkItemAssem, ImageUrlModel2, ImageView
    public Object item; // AvatarStackRenderer2, AnoleProductModel, TuxIconDrawable, SmartImageView, LinearLayout
    public Object extra; // ContinuationHandle, AnoleAdCardComponent, Context, Map, CountDownLatch

    /**
     * The objects are stored without checks, so a mismatch between kind and argument types only
     * shows up as a ClassCastException when a callback fires.
     */
    public BitmapCallback5(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        target = first;
        item = second;
        extra = third;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        switch (kind) {
            case 0:
                if (bitmap == null) {
                    bitmap = null;
                } else {
                    // Crops to the largest centered square and draws it as a circle. Example: a
                    // 200x100 bitmap gives min 100, and the shader is shifted by -50 horizontally
                    // and 0 vertically. The middle 100x100 region then lands on the new 100x100
                    // bitmap, and a circle of radius 50 centered at (50,50) paints only the round
                    // part, leaving the ARGB_8888 corners transparent.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int min = Math.min(width, height);
                    Bitmap circleBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(circleBitmap);
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle's edge.
                    Paint paint = new Paint(1);
                    BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    // Halving the excess of each side centers the square. The side that is already
                    // the minimum gets a shift of 0.
                    matrix.setTranslate(-((width - min) / 2.0f), -((height - min) / 2.0f));
                    bitmapShader.setLocalMatrix(matrix);
                    paint.setShader(bitmapShader);
                    float floatMin = min / 2.0f;
                    canvas.drawCircle(floatMin, floatMin, floatMin, paint);
                    bitmap = circleBitmap;
                }
                ((AvatarView5)target).setImageBitmap(bitmap);
                // The foreground is applied after the image is set, and the continuation resumes
                // with true last, so the suspended caller continues only once the view is
                // prepared.
                AvatarStackRenderer2.applyForeground((AvatarView5)target);
                Result2.constructor_impl(true);
                ((ContinuationHandle)extra).resumeWith(true);
                break;
            case 1:
                // The product's position in the list becomes the cache key. If the product is not
                // in the list, indexOf gives -1 and the bitmap is stored under key -1.
                int index = ((List<AnoleProductModel>) target).indexOf((AnoleProductModel)item);
                // A null bitmap leaves both the cache and the main colors untouched.
                if (bitmap != null) {
                    Integer key = index;
                    ((AnoleAdCardComponent)extra).cacheMap.put(key, bitmap);
                    // Only the first product's image sets mainColors, replacing any earlier value.
                    if (index == 0) {
                        ((AnoleAdCardComponent)extra).mainColors = MainColorExtractor.extractColors(bitmap);
                    }
                }
                break;
            case 2:
                // Without a bitmap, the icon drawable held in item is shown as a fallback. A null
                // iconView means nothing is updated in either branch.
                if (bitmap == null) {
                    BitmapImageView iconView = ((ReferenceWebLinkItemAssem)target).iconView;
                    if (iconView != null) {
                        iconView.setImageDrawable((TuxIconDrawable)item);
                    }
                } else {
                    BitmapImageView iconView = ((ReferenceWebLinkItemAssem)target).iconView;
                    if (iconView == null) {
                        break;
                    } else {
                        BitmapImageView bitmapImageView = iconView;
                        Context context = (Context)extra;
                        // The controller is cleared and the bitmap is placed directly into the
                        // view's hierarchy. It is wrapped in a BitmapDrawable built from the
                        // context's resources, which gives it the display's density.
                        bitmapImageView.setController(null);
                        ImageHierarchy hierarchy = (ImageHierarchy) bitmapImageView.getHierarchy();
                        Resources resources = context.getResources();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                        hierarchy.setBitmapDrawable(bitmapDrawable, 1.0f, true);
                        break;
                    }
                }
                break;
            case 3:
                // The delivered bitmap is not used. A fresh request for the same image model is
                // sized to the SmartImageView's current width and height, tagged, given a
                // TakoPerfImageMonitor holding the map from extra, and loaded into that view. If
                // the view has not been laid out yet, both sizes are 0.
                LightenImageRequestBuilder builder = ImageRequestFactory4.newRequest((ImageUrlModel2)target);
                builder.setTag("TakoImageItemView");
                int width = ((SmartImageView)item).getWidth();
                int height = ((SmartImageView)item).getHeight();
                builder.overrideWidth = width;
                builder.overrideHeight = height;
                builder.imageDecoder = new TakoPerfImageMonitor("image_item", (Map)extra);
                builder.target = (SmartImageView)item;
                ViewUtils5.loadImage(builder);
                break;
            // Kinds 4 and 5 run identical steps.
            case 4:
                ((ImageView)target).setImageBitmap(bitmap);
                // The pair's first and second colors become the gradient's top and bottom colors.
                // A null pair leaves the layout's background as it was.
                Pair<Integer, Integer> gradientBackground = CommentPermissionUtils2.getGradientBackground(bitmap);
                if (gradientBackground == null) {
                    ((CountDownLatch)extra).countDown();
                    return;
                }
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                gradientBackground.getFirst(),
                                gradientBackground.getSecond()
                        }
                );
                // A radius of 0 keeps square corners. Each path through this branch counts the
                // latch down exactly once, so a waiting thread is released whether or not a
                // gradient was found.
                gradientDrawable.setCornerRadius(0);
                ((LinearLayout)item).setBackground(gradientDrawable);
                ((CountDownLatch)extra).countDown();
                break;
            case 5:
                ((ImageView)target).setImageBitmap(bitmap);
                Pair<Integer, Integer> gradientBackground2 = CommentPermissionUtils2.getGradientBackground(bitmap);
                if (gradientBackground2 == null) {
                    ((CountDownLatch)extra).countDown();
                    return;
                }
                GradientDrawable gradientDrawable2 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                gradientBackground2.getFirst(),
                                gradientBackground2.getSecond()
                        }
                );
                gradientDrawable2.setCornerRadius(0);
                ((LinearLayout)item).setBackground(gradientDrawable2);
                ((CountDownLatch)extra).countDown();
                break;
            default:
                super.onBitmapReady(bitmap);
        }
    }

    @Override
    public final void onCanceled() {
        // Only kind 0 reacts to cancellation. It resumes the continuation with false, so the
        // suspended caller learns no avatar was placed.
        if (kind == 0) {
            Result2.constructor_impl(false);
            ((ContinuationHandle)extra).resumeWith(false);
        } else {
            super.onCanceled();
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        switch (kind) {
            case 0:
                // On failure the avatar shows a fixed drawable resource and the failure is
                // reported under a fixed name. The continuation still resumes with true, as on
                // success.
                AvatarView5 avatarView = (AvatarView5)target;
                Context context = avatarView.getContext();
                int i = R.drawable.c82;
                avatarView.setImageDrawable(DrawableUtils3.getDrawable(context, i));
                Throwable throwable2 = new Throwable("vibe_feed_biz_exception");
                ExceptionReporter6.reportException(throwable2, "vibe_feed_like_avatar_loading_failed");
                AvatarStackRenderer2.applyForeground((AvatarView5)target);
                Result2.constructor_impl(true);
                ((ContinuationHandle)extra).resumeWith(true);
                break;
            case 1:
                // Joins "onFailed" with the throwable's message. A null throwable or null message
                // appends the text "null".
                StringBuilder sb = StringBuilderUtils.newBuilder().append("onFailed");
                String text;
                if (throwable == null) {
                    text = null;
                } else {
                    text = throwable.getMessage();
                }
                StringBuilderUtils.toText(sb.append(text));
                break;
            case 2:
                // Failure shows the same fallback icon that a null bitmap gets in onBitmapReady.
                BitmapImageView iconView = ((ReferenceWebLinkItemAssem)target).iconView;
                if (iconView != null) {
                    iconView.setImageDrawable((TuxIconDrawable)item);
                }
                break;
            case 3:
                // Failure issues the same new sized request into the same view that onBitmapReady
                // does for kind 3.
                LightenImageRequestBuilder builder = ImageRequestFactory4.newRequest((ImageUrlModel2)target);
                builder.setTag("TakoImageItemView");
                int width = ((SmartImageView)item).getWidth();
                int height = ((SmartImageView)item).getHeight();
                builder.overrideWidth = width;
                builder.overrideHeight = height;
                builder.imageDecoder = new TakoPerfImageMonitor("image_item", (Map)extra);
                builder.target = (SmartImageView)item;
                ViewUtils5.loadImage(builder);
                break;
            case 4:
                ((CountDownLatch)extra).countDown();
                break;
            case 5:
                ((CountDownLatch)extra).countDown();
                break;
            default:
                super.onFailed(throwable);
        }
    }
}
