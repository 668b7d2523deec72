/*
 * Reacts to image-load events for one of two owners, chosen by classId. With 0, the owner is a
 * profile search result cell, and its label view is shown or hidden. With 1, the owner is a photo
 * detail activity, and its status view and first image URL are handled. Only onFinalImageSet,
 * onViewReset and onViewLoadFailed change anything; submit, intermediate and plain load-failure
 * events are no-ops for both ids. Android visibility 0 means VISIBLE and 8 means GONE.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity;
import com.ss.android.ugc.profile.business.profile.search.result.viewholder.cell.ProfileSearchResultCell;

import java.util.List;

public class ImageLoadListener27 implements ImageRequestListener3 {
    /**
     * 0 for a ProfileSearchResultCell owner, 1 for a PhotoDetailActivity owner; other values make
     * every callback do nothing.
     */
    public final int classId;
    public Object owner;

    /**
     * When the final image arrives, the search cell hides its label and the photo page hides its
     * status view and records the time.
     */
    @Override // X.ImageRequestListener3
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (this.classId) {
            case 0:
                finalProfileItem((ImageLoadListener27) this, uri, view, imageSize, animatable);
                return;
            case 1:
                finalPhotoStatus((ImageLoadListener27) this, uri, view, imageSize, animatable);
                return;
            default:
                return;
        }
    }

    @Override // X.ImageRequestListener3
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
        switch (this.classId) {
            case 0:
                ignoreProfileIntermediate((ImageLoadListener27) this, uri, imageSize);
                return;
            case 1:
                ignorePhotoIntermediate((ImageLoadListener27) this, uri, imageSize);
                return;
            default:
                return;
        }
    }

    @Override // X.ImageRequestListener3
    public final void onLoadFailed(Uri uri, Throwable th) {
        switch (this.classId) {
            case 0:
                ignoreProfileFailure((ImageLoadListener27) this, uri, th);
                return;
            case 1:
                ignorePhotoFailure((ImageLoadListener27) this, uri, th);
                return;
            default:
                return;
        }
    }

    @Override // X.ImageRequestListener3
    public final void onSubmit(Uri uri) {
        switch (this.classId) {
            case 0:
                ignoreProfileSubmit((ImageLoadListener27) this, uri);
                return;
            case 1:
                ignorePhotoSubmit((ImageLoadListener27) this, uri);
                return;
            default:
                return;
        }
    }

    /**
     * On a view load failure, the search cell shows its label and the photo page shows a status
     * view with the failure state.
     */
    @Override // X.ImageRequestListener3
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        switch (this.classId) {
            case 0:
                failProfileItem((ImageLoadListener27) this, uri, view, th);
                return;
            case 1:
                failPhotoStatus((ImageLoadListener27) this, uri, view, th);
                return;
            default:
                return;
        }
    }

    /**
     * On a view reset, the search cell shows its label again; the photo page may show loading and
     * registers its first image URL.
     */
    @Override // X.ImageRequestListener3
    public final void onViewReset(Uri uri, View view) {
        switch (this.classId) {
            case 0:
                submitProfileItemClick((ImageLoadListener27) this, uri, view);
                return;
            case 1:
                submitPhotoDetailClick((ImageLoadListener27) this, uri, view);
                return;
            default:
                return;
        }
    }

    public ImageLoadListener27(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    public static final void ignoreProfileFailure(ImageLoadListener27 obj, Uri uri, Throwable th) {
    }

    public static final void ignorePhotoFailure(ImageLoadListener27 obj, Uri uri, Throwable th) {
    }

    public static final void submitProfileItemClick(ImageLoadListener27 obj, Uri uri, View view) {
        ProfileSearchItem profileSearchItem = (ProfileSearchItem) ((ProfileSearchResultCell) obj.owner).getItem();
        // The label view is touched only when the cell's item exists and has a label, so unlabeled
        // results keep their layout.
        if (!(profileSearchItem == null || profileSearchItem.label == null)) {
            // 0 makes the label visible.
            ViewUtils5.setVisibility(0, (View) ((ProfileSearchResultCell) obj.owner).getLabelManager().labelView.getValue());
        }
    }

    public static final void submitPhotoDetailClick(ImageLoadListener27 obj, Uri uri, View view) {
        // The loading indicator appears only while no current image is set, so a page that already
        // shows an image is not covered by a spinner.
        if (((PhotoDetailActivity) obj.owner).currentImage == null) {
            ViewUtils5.applyVisibility((StatusView4) ((PhotoDetailActivity) obj.owner).shareListener.getValue(), 0);
            ((StatusView4) ((PhotoDetailActivity) obj.owner).shareListener.getValue()).showLoading();
        }
        List<UrlModel> list = ((PhotoDetailActivity) obj.owner).imageUrls;
        if (list != null) {
            // getOrNull returns null for an empty list, so an empty URL list registers nothing.
            UrlModel urlModel = (UrlModel) ListUtils17.getOrNull(0, list);
            if (urlModel != null) {
                CacheRegistry5 cacheRegistry5 = CacheRegistry5.INSTANCE;
                // The key is the model's hash code as text; for example, a hash code of -42 gives
                // the key "-42".
                String valueOf = String.valueOf(urlModel.hashCode());
                cacheRegistry5.getClass();
                // Registered under the "detail" tag together with the model.
                CacheRegistry5.register(urlModel, valueOf, "detail");
            }
        }
    }

    public static final void failProfileItem(ImageLoadListener27 obj, Uri uri, View view, Throwable th) {
        ProfileSearchItem profileSearchItem = (ProfileSearchItem) ((ProfileSearchResultCell) obj.owner).getItem();
        if (!(profileSearchItem == null || profileSearchItem.label == null)) {
            // Same label rule as on reset: it is shown only for items that carry a label.
            ViewUtils5.setVisibility(0, (View) ((ProfileSearchResultCell) obj.owner).getLabelManager().labelView.getValue());
        }
    }

    public static final void failPhotoStatus(ImageLoadListener27 obj, Uri uri, View view, Throwable th) {
        ((StatusView4) ((PhotoDetailActivity) obj.owner).shareListener.getValue()).setStatus((StatusModel) ((PhotoDetailActivity) obj.owner).commentBarView.getValue());
        ViewUtils5.applyVisibility((StatusView4) ((PhotoDetailActivity) obj.owner).shareListener.getValue(), 0);
    }

    public static final void finalProfileItem(ImageLoadListener27 obj, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ProfileSearchItem profileSearchItem = (ProfileSearchItem) ((ProfileSearchResultCell) obj.owner).getItem();
        if (!(profileSearchItem == null || profileSearchItem.label == null)) {
            // 8 hides the label once the final image is in place.
            ViewUtils5.setVisibility(8, (View) ((ProfileSearchResultCell) obj.owner).getLabelManager().labelView.getValue());
        }
    }

    public static final void finalPhotoStatus(ImageLoadListener27 obj, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ViewUtils5.applyVisibility((StatusView4) ((PhotoDetailActivity) obj.owner).shareListener.getValue(), 8);
        ((PhotoDetailActivity) obj.owner).pageEnterTime = System.currentTimeMillis();
    }

    public static final void ignoreProfileSubmit(ImageLoadListener27 obj, Uri uri) {
    }

    public static final void ignorePhotoSubmit(ImageLoadListener27 obj, Uri uri) {
    }

    public static final void ignoreProfileIntermediate(ImageLoadListener27 obj, Uri uri, ImageSize imageSize) {
    }

    public static final void ignorePhotoIntermediate(ImageLoadListener27 obj, Uri uri, ImageSize imageSize) {
    }
}
