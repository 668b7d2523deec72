/*
 * Receives the outcome of one bitmap load and routes it, by a kind code fixed at construction, to
 * one of five pairs of static success and failure handlers; any other code falls back to the base
 * BitmapCallback. Two untyped slots, target and secondary, carry the objects each handler needs.
 * Each handler casts them to the types its kind expects, so a callback built with the wrong
 * objects for its kind throws ClassCastException when it fires. Kind 0 hands a main colour to a
 * function, 1 sets a status drawable, 2 shows a large image or placeholder, and 3 and 4 post work
 * to AvatarThreadUtil or build a failure message.
 */
package app.ui;

import Y.ARunnableS59S0300000_19;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailVideoListAssem;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoViewLargeImageDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

/**
 * Bitmap load callback whose behaviour is selected by {@link #kind}.
 */
public class MultiBitmapCallback extends BitmapCallback {

    /**
     * Values 0 to 4 have handlers in onBitmapLoaded and onFailed; anything else defers to the
     * superclass.
     */
    public final int kind;
    /**
     * Kind 1 expects a SeriesDetailVideoListAssem, kind 2 a DragTarget and kinds 3 and 4 a
     * VibeFeedInviteCell; kind 0 never reads it.
     */
    public Object target;
    /**
     * Kind 0 expects a Function1 taking the colour, kind 1 a StatusModel, kind 2 a
     * TakoViewLargeImageDialogFragment and kinds 3 and 4 a Context.
     */
    public Object secondary;

    public MultiBitmapCallback(Object target, Object secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }

    public static final void extractColorAndReturn(MultiBitmapCallback self, Bitmap bitmap) {
        // The function is invoked even for a null bitmap, receiving null, so the caller gets an
        // answer either way.
        Integer color = null;
        if (bitmap != null) {
            MainColorConfig config = FlyMainColor.INSTANCE.from(new BitmapSource3(bitmap, null));
            config.setChromaWeight(0.0f);
            config.setLightnessBias(0.0f);
            config.setBlendParams(0.012f, 0.32f, 0.4f, 0.62f, 0.4f);
            color = config.getMainColor();
        }
        ((Function1) self.secondary).invoke(color);
    }

    public static final void applyDrawableStatus(MultiBitmapCallback self, Bitmap bitmap) {
        if (bitmap != null) {
            SeriesDetailVideoListAssem assem = (SeriesDetailVideoListAssem) self.target;
            StatusModel status = (StatusModel) self.secondary;
            StatusView4 statusView = assem.statusView;
            // Nothing is applied when the bitmap is null or the assem has no status view yet; the
            // StatusModel is changed in place only inside this branch.
            if (statusView != null) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                status.type = 0;
                status.drawable = drawable;
                statusView.setStatus(status);
            }
        }
    }

    public static final void showImageOrPlaceholder(MultiBitmapCallback self, Bitmap bitmap) {
        if (bitmap != null) {
            ((DragTarget) self.target).setImageBitmap(bitmap);
        } else {
            TakoViewLargeImageDialogFragment fragment = (TakoViewLargeImageDialogFragment) self.secondary;
            DragTarget view = (DragTarget) self.target;
            Context context = fragment.getContext();
            // A fragment without a context leaves the view as it was instead of building the
            // placeholder.
            if (context != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.color = R.attr.placeholderBackgroundColor;
                view.setImageDrawable(builder.build(context));
            }
        }
        // Runs on both paths, so a null bitmap also clears the fragment's stored largeBitmap.
        TakoViewLargeImageDialogFragment fragment = (TakoViewLargeImageDialogFragment) self.secondary;
        fragment.largeBitmap = bitmap;
    }

    public static final void postBitmapTask(MultiBitmapCallback self, Bitmap bitmap) {
        if (bitmap == null) return;
        // Kinds 3 and 4 differ only in the last integer passed to the runnable; a null bitmap
        // posts nothing.
        AvatarThreadUtil.post(new ARunnableS59S0300000_19((VibeFeedInviteCell) self.target, bitmap, (Context) self.secondary, 11));
    }

    public static final void postBitmapTaskLater(MultiBitmapCallback self, Bitmap bitmap) {
        if (bitmap == null) return;
        AvatarThreadUtil.post(new ARunnableS59S0300000_19((VibeFeedInviteCell) self.target, bitmap, (Context) self.secondary, 12));
    }

    public static final void notifyCallbackFailed(MultiBitmapCallback self, Throwable t) {
        ((Function1) self.secondary).invoke(null);
    }

    public static final void ignoreFailure(MultiBitmapCallback self, Throwable t) {
        // no-op
    }

    /**
     * Same placeholder as the null-bitmap branch of showImageOrPlaceholder, but the fragment's
     * largeBitmap is left untouched.
     */
    public static final void applyFallbackImage(MultiBitmapCallback self, Throwable t) {
        TakoViewLargeImageDialogFragment fragment = (TakoViewLargeImageDialogFragment) self.secondary;
        DragTarget view = (DragTarget) self.target;
        Context context = fragment.getContext();
        if (context != null) {
            GradientDrawableBuilder b = new GradientDrawableBuilder();
            b.color = R.attr.placeholderBackgroundColor;
            view.setImageDrawable(b.build(context));
        }
    }

    public static final void logIntroImageFailure(MultiBitmapCallback self, Throwable t) {
        StringBuilder b = StringBuilderUtils.newBuilder();
        b.append("introImageView onFailed: ");
        // A null throwable yields the text null after the prefix.
        b.append(t != null ? t.getMessage() : null);
        StringBuilderUtils.build(b);
    }

    public static final void logVibeFeedInviteFailure(MultiBitmapCallback self, Throwable t) {
        StringBuilder b = StringBuilderUtils.newBuilder();
        b.append("vibeFeedInviteMain onFailed: ");
        b.append(t != null ? t.getMessage() : null);
        StringBuilderUtils.build(b);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                extractColorAndReturn(this, bitmap); break;
            case 1:
                applyDrawableStatus(this, bitmap); break;
            case 2:
                showImageOrPlaceholder(this, bitmap); break;
            case 3:
                postBitmapTask(this, bitmap); break;
            case 4:
                postBitmapTaskLater(this, bitmap); break;
            default:
                super.onBitmapLoaded(bitmap); break;
        }
    }

    @Override
    public final void onFailed(Throwable t) {
        switch (this.kind) {
            case 0:
                notifyCallbackFailed(this, t); break;
            case 1:
                ignoreFailure(this, t); break;
            case 2:
                applyFallbackImage(this, t); break;
            case 3:
                logIntroImageFailure(this, t); break;
            case 4:
                logVibeFeedInviteFailure(this, t); break;
            default:
                super.onFailed(t); break;
        }
    }
}
