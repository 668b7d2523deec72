/*
 * Result callback that takes a Boolean and either loads the toast's icon or shows a placeholder in
 * the owner's lazily created image view.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

public final class IconImageCallback<T> implements ResultCallback26 {
    public final ToastPopup owner;
    public final SmartImageView imageView;

    public IconImageCallback(ToastPopup owner, SmartImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public final void onResult(Object result) {
        // A null result fails the unboxing with a NullPointerException.
        if ((Boolean) result) {
            // The given image view is resized only when both icon dimensions are set, with dp
            // converted to pixels.
            if (this.owner.toastContent.getIconWidth() != null && this.owner.toastContent.getIconHeight() != null) {
                ColorParser3.applySize(DimensionUtils2.toPixels(DpConverter2.dp(this.owner.toastContent.getIconWidth())), DimensionUtils2.toPixels(DpConverter2.dp(this.owner.toastContent.getIconHeight())), this.imageView);
            }

            String iconUrl = this.owner.toastContent.getIcon();
            // A missing icon URL becomes an empty request string instead of null.
            if (iconUrl == null) {
                iconUrl = "";
            }

            ImageRequest5 request = ImageRequestFactory4.create(iconUrl);
            request.target = (SmartImageView) this.owner.imageLazy.getValue();
            ViewUtils5.submit(request);
        } else {
            BitmapImageView placeholderView = (BitmapImageView) this.owner.imageLazy.getValue();
            if (placeholderView != null) {
                placeholderView.setImageDrawable(new PlaceholderDrawable());
            }
        }
    }
}
