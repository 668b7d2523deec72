/*
 * Runs one of two UI tasks chosen by taskIndex: opening the photo-mode full page from a search
 * tab, or showing a cropped bitmap in an image view. The four untyped fields are cast per task, so
 * the creator must match the index with the argument types. Each task is bracketed by TraceLogger
 * begin and end calls, and any throwable that ExceptionFilter does not mark as ignorable is
 * rethrown.
 */
package Y;

import X.AssemImageView;
import X.ExceptionFilter;
import X.HostActivity;
import X.PhotoModeLauncher;
import X.SearchTabHolder;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingItemBaseAssem;

public class ARunnableS17S0400000_9 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int taskIndex;
    /**
     * HostActivity for task 0, ImageLandingItemBaseAssem for task 1.
     */
    public Object target;
    /**
     * VideoItemParams for task 0, the AssemImageView target for task 1.
     */
    public Object argument1;
    /**
     * PostModeDetailParams for task 0, the source Bitmap for task 1.
     */
    public Object argument2;
    /**
     * The calling Fragment for task 0, the Resources used to build the drawable for task 1.
     */
    public Object argument3;

    public ARunnableS17S0400000_9(Object target, Object argument1, Object argument2, Object argument3, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskIndex) {
            case 0:
                TraceLogger.begin("SearchPhotoTextPageHelper@d11d.enterPhotoModeFullPage$1$1");
                try {
                    // The tag is "SearchPhotoTextTab_" followed by the hash code of the shared
                    // SearchTabHolder instance. The remaining optional arguments are passed as
                    // null.
                    PhotoModeLauncher.INSTANCE.enterFullPage((HostActivity) this.target, (VideoItemParams) this.argument1, (PostModeDetailParams) this.argument2, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchPhotoTextTab_").append(SearchTabHolder.INSTANCE.hashCode())), null, null, (Fragment) this.argument3, null);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("SearchPhotoTextPageHelper@d11d.enterPhotoModeFullPage$1$1");
                return;
            case 1:
                TraceLogger.begin("ImageLandingItemBaseAssem@b9d1.displayImage$1$1");
                try {
                    ImageLandingItemBaseAssem imageLandingItemBaseAssem = (ImageLandingItemBaseAssem) this.target;
                    // The bitmap is cropped against the target view, and that same cropped bitmap
                    // is both shown and used for layout, so the drawable and the layout sizes
                    // agree.
                    Bitmap cropBitmap = ImageLandingItemBaseAssem.cropBitmap((Bitmap) this.argument2, (AssemImageView) this.argument1);
                    ((AssemImageView) this.argument1).setImageDrawable(new BitmapDrawable((Resources) this.argument3, cropBitmap));
                    ((ImageLandingItemBaseAssem) this.target).layoutImage(cropBitmap, (AssemImageView) this.argument1);
                } catch (Throwable t) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("ImageLandingItemBaseAssem@b9d1.displayImage$1$1");
                return;
            // Any other index does nothing.
            default:
                return;
        }
    }
}
