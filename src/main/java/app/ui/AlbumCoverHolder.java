/*
 * Binds an album row: its title, its total media count and a cover image. The cover comes from the
 * album's cover URI when that setting is on and the album holds no media. Otherwise it is the
 * thumbnail of the first image, or of the first video when there are no images.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class AlbumCoverHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView titleView;
    public final TextView countText;
    public final CoverImageView2 coverImage;

    public AlbumCoverHolder(View view, CoverImageView2 coverImageView, TextView textView, TextView textView2) {
        super(view);
        this.root = view;
        this.coverImage = coverImageView;
        this.titleView = textView;
        this.countText = textView2;
    }

    public final void bindAlbum(MediaSelection selection) {
        this.root.setTag(selection);
        this.titleView.setText(selection.title);
        // The count is images plus videos, so 3 images and 2 videos show "5".
        this.countText.setText(String.valueOf(selection.images.size() + selection.videos.size()));
        MediaModel mediaModel = null;
        if (AlbumCoverSetting.isEnabled() && selection.images.isEmpty() && selection.videos.isEmpty()) {
            if (selection.coverUri != null) {
                // A layout width of 0 or less, such as a wrap or match parent value, is passed as
                // -1 for both dimensions.
                int width = this.coverImage.getLayoutParams().width > 0 ? this.coverImage.getLayoutParams().width : -1;
                String uri = selection.coverUri.toString();
                // The view's tag holds the last loaded URI, so rebinding the same album skips a
                // reload.
                if (!uri.equals(this.coverImage.getTag())) {
                    ImageLoader7.loadImage(this.coverImage, uri, width, width, Bitmap.Config.ARGB_4444);
                    this.coverImage.setTag(uri);
                    return;
                }
                return;
            }
            // Without a cover URI, the image and the tag are both cleared.
            this.coverImage.setImageDrawable(null);
            this.coverImage.setTag(null);
            return;
        }
        if (!CollectionUtilsKt2.isNullOrEmpty(selection.images)) {
            mediaModel = (MediaModel) selection.images.iterator().next();
        } else if (!CollectionUtilsKt2.isNullOrEmpty(selection.videos)) {
            mediaModel = (MediaModel) selection.videos.iterator().next();
        } else {
            this.coverImage.setImageDrawable(null);
            this.coverImage.setTag(null);
            return;
        }
        // Guards against a null first element in the chosen collection.
        if (mediaModel != null) {
            String filePath = mediaModel.getFilePath();
            FileUtils5.loadThumbnail(new ThumbnailBinder(this, mediaModel), filePath, ThumbnailSwitch.isEnabled());
            return;
        }
        this.coverImage.setImageDrawable(null);
        this.coverImage.setTag(null);
    }
}
