/*
 * Player video layer. It inflates its layout into itself, loads the video's cover image when
 * attached, and starts a coroutine that sets up observers once bound. The texture, container and
 * cover views are found by id on first use and cached in fields. getVideoRect reports the
 * container's bounds, falling back to zeros when the container is absent.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlayerVideoLayout extends BaseOverlayLayout implements VideoLayout {
    public View videoContainer;
    public TextureView videoTexture;
    public RoundedImageView2 cover;

    public PlayerVideoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this view with attach set to true places the inflated children directly under
        // this frame layout.
        ViewUtils5.inflate(ViewUtils5.from(getContext()), R.layout.dk0, this, true);
    }

    @Override // app.ui.BaseOverlayLayout
    public final void onPlayerBound() {
        // The job runs in the scope given to attach, so cancelling that scope stops the observer
        // job.
        CoroutineLauncher6.launch(getCoroutineScope(), null, null, new PlayerVideoLayoutObserverJob(this, null), 3);
    }

    @Override // app.ui.BaseOverlayLayout
    public final void loadCover() {
        // This needs a bound player; attach sets the parent before calling this hook, and without
        // a parent getPlayerChannel throws.
        Video video = getPlayerChannel().video;
        if (video != null) {
            UrlModel cover = video.getCover();
            if (cover != null) {
                String uri = cover.getUri();
                if (uri != null) {
                    // Nothing is loaded when the video, its cover or the cover URI is null, so the
                    // cover view is left as it was.
                    ImageLoader2.get().setUrl(uri).into(getCover());
                }
            }
        }
    }

    public final RoundedImageView2 getCover() {
        RoundedImageView2 roundedImageView2 = this.cover;
        // While the id is not found, null is stored back, so every later call searches again.
        if (roundedImageView2 == null) {
            roundedImageView2 = (RoundedImageView2) findViewById(R.id.video_cover);
            this.cover = roundedImageView2;
        }
        return roundedImageView2;
    }

    public final TextureView getVideoTexture() {
        TextureView textureView = this.videoTexture;
        if (textureView == null) {
            textureView = (TextureView) findViewById(R.id.video_texture);
            this.videoTexture = textureView;
        }
        return textureView;
    }

    public final View getVideoContainer() {
        View view = this.videoContainer;
        if (view == null) {
            view = findViewById(R.id.video_container);
            this.videoContainer = view;
        }
        return view;
    }

    public Rect getVideoRect() {
        View videoContainer = getVideoContainer();
        int left = videoContainer != null ? videoContainer.getLeft() : 0;
        View videoContainer2 = getVideoContainer();
        int top = videoContainer2 != null ? videoContainer2.getTop() : 0;
        View videoContainer3 = getVideoContainer();
        int right = videoContainer3 != null ? videoContainer3.getRight() : 0;
        View videoContainer4 = getVideoContainer();
        // The edges come from getLeft, getTop, getRight and getBottom, so they are relative to the
        // container's parent, not to the screen.
        return new Rect(left, top, right, videoContainer4 != null ? videoContainer4.getBottom() : 0);
    }

    public TextureView getTextureView() {
        return getVideoTexture();
    }
}
