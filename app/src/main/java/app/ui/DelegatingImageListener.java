/*
 * Wraps an optional ImageRequestListener3 so that every image-request event is first forwarded to
 * it. For the three view-level events, it then also updates the shared AvatarView5. On view reset,
 * view load failure and final image set it writes borderStyle 0, 1 or 2 respectively, then calls
 * updateCircleOptions so the avatar applies the new value. The other three events only forward.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class DelegatingImageListener implements ImageRequestListener3 {
    /**
     * May be null; each callback then skips forwarding, while the avatar updates below still run.
     */
    public final ImageRequestListener3 delegate;
    public final AvatarView5 avatarView;
    public final CharSequence contentDescription;

    public DelegatingImageListener(ImageRequestListener3 ewo, AvatarView5 re, CharSequence sequence) {
        this.delegate = ewo;
        this.avatarView = re;
        this.contentDescription = sequence;
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
        ImageRequestListener3 ewo = this.delegate;
        if (ewo != null) {
            ewo.onIntermediateImageSet(uri, imageSize);
        }
    }

    @Override
    public final void onSubmit(Uri uri) {
        ImageRequestListener3 ewo = this.delegate;
        if (ewo != null) {
            ewo.onSubmit(uri);
        }
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
        ImageRequestListener3 ewo = this.delegate;
        if (ewo != null) {
            ewo.onViewReset(uri, view);
        }
        // The delegate is told first. Assigning borderStyle alone refreshes nothing shown here, so
        // updateCircleOptions must follow each assignment.
        this.avatarView.borderStyle = 0;
        this.avatarView.updateCircleOptions();
        CharSequence charSequence = this.contentDescription;
        // Null or empty text leaves the avatar's existing content description in place instead of
        // clearing it.
        if (charSequence != null && charSequence.length() != 0) {
            this.avatarView.setContentDescription(this.contentDescription);
        }
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
        ImageRequestListener3 ewo = this.delegate;
        if (ewo != null) {
            ewo.onLoadFailed(uri, th);
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        ImageRequestListener3 ewo = this.delegate;
        if (ewo != null) {
            ewo.onViewLoadFailed(uri, view, th);
        }
        this.avatarView.borderStyle = 1;
        this.avatarView.updateCircleOptions();
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ImageRequestListener3 ewo = this.delegate;
        if (ewo != null) {
            ewo.onFinalImageSet(uri, view, imageSize, animatable);
        }
        this.avatarView.borderStyle = 2;
        this.avatarView.updateCircleOptions();
    }
}
