/*
 * Binds a video bulletin's cover image, author avatar and nickname into a layout inflated from a
 * ViewStub. showDetail reads the cover and avatar from the item's aweme and logs the bind. It then
 * loads both images through BulletinImageLoader when the load optimization is enabled, or
 * otherwise through Lighten requests that carry a monitoring decorator.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BulletinVideoCoverViewHolder implements BulletinDetailCell {
    public final SmartImageView coverView;
    public final View root;

    @Override
    public final View getView() {
        return this.root;
    }

    @Override
    public final void bindDetail(BulletinVideoItem bulletinVideoItem) {
        // Binding and showing share one path, so rebinding reloads both images.
        showDetail(bulletinVideoItem);
    }

    @Override
    public final void showDetail(BulletinVideoItem model) {
        // Runs before any check, so the cover view gets this visibility even when the item lacks a
        // cover or an avatar.
        ViewVisibility4.setVisibility(0, this.coverView);
        Video video = model.aweme.getVideo();
        UrlModel cover = video != null ? video.getCover() : null;
        User author = model.aweme.getAuthor();
        UrlModel avatarModel = author != null ? author.getAvatarThumb() : null;
        // Both a cover and an author avatar are required. If either is missing, nothing is loaded,
        // and the avatar and nickname views keep whatever they showed before.
        if (cover != null && avatarModel != null) {
            List<String> urlList = cover.getUrlList();
            // A null list or a null first entry becomes an empty string, which is used only to
            // build the log key.
            String coverUrl = urlList != null ? ListUtils17.firstString(urlList) : null;
            if (coverUrl == null) {
                coverUrl = "";
            }
            BulletinImageUtils.INSTANCE.getClass();
            BulletinImageUtils.logImageStatus("bulletin_list_video_cover", BulletinImageUtils.sanitizeKey(coverUrl), LoadState71.BIND, "video cover bind", 0L);
            if (BulletinImageLoadOpt.isBulletinImageLoadOptEnabled()) {
                ExecutorService executor = BulletinImageLoader.executor;
                ImageLoadTask2 imageLoadTask2 = new ImageLoadTask2();
                imageLoadTask2.urlModel = cover;
                imageLoadTask2.view = this.coverView;
                imageLoadTask2.tag = "bulletin_list_video_cover";
                // The cover loads at high priority and synchronously, and the avatar follows at
                // low priority; R.id.cp5 is the avatar view in both paths.
                imageLoadTask2.priority = ImagePriority.HIGH;
                imageLoadTask2.sync = true;
                imageLoadTask2.load();
                BulletinImageLoader.displayAvatar((ImageView2) this.root.findViewById(R.id.cp5), avatarModel, "bulletin_list_video_avatar", ImagePriority.LOW);
            } else {
                LightenImageRequestBuilder loadNormalImage = ImageRequestFactory4.create(ImageUrlModelsKt.toImageUrlModel(cover));
                loadNormalImage.target = this.coverView;
                BulletinImageRequestHelper.attachDecorator(loadNormalImage);
                ViewUtils5.submitRequest(loadNormalImage);
                LightenImageRequestBuilder loadNormalImage2 = ImageRequestFactory4.create(ImageUrlModelsKt.toImageUrlModel(avatarModel));
                loadNormalImage2.target = (ImageView2) this.root.findViewById(R.id.cp5);
                BulletinImageRequestHelper.attachDecorator(loadNormalImage2);
                ViewUtils5.submitRequest(loadNormalImage2);
            }
            this.root.findViewById(R.id.cp5).clearFocus();
            TextView textView = (TextView) this.root.findViewById(R.id.cp6);
            User author2 = model.aweme.getAuthor();
            String nickname = author2 != null ? author2.getNickname() : null;
            if (nickname == null) {
                nickname = "";
            }
            textView.setText(nickname);
        }
    }

    /**
     * Inflates layout a3v into the stub at once. A ViewStub can inflate only once, so each stub
     * backs a single holder.
     */
    public BulletinVideoCoverViewHolder(ViewStub vsStub) {
        vsStub.setLayoutResource(R.layout.a3v);
        View inflate = vsStub.inflate();
        this.root = inflate;
        this.coverView = (SmartImageView) inflate.findViewById(R.id.ctu);
    }
}
