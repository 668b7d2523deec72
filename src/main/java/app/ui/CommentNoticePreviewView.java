/*
 * Match-parent FrameLayout for a comment notice preview whose child views are found by id on first
 * access and cached in public fields. The constructor inflates nothing, so the getters return
 * views only after other code has added matching children; a failed lookup leaves the field null,
 * and the next call tries again. Setters replace a cached view directly. params carries the
 * callbacks that PreviewContainerLambda wires to the quick publish and story quick-post views.
 */
package app.ui;

import Y.ACListenerS142S0100000_24;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentNoticePreviewView extends FrameLayout {
    /**
     * Stays null until setParams is called; PreviewContainerLambda attaches the publish listeners
     * only when it is set.
     */
    public PreviewCallbackHolder params;
    public TuxIconView cancelButton;
    public FrameLayout quickPublish;
    public SmartImageView coverVideoView;
    public AvatarImageView ivAvatar;
    public LinearLayout storyNormalQuickPostView;
    public LoadingDotsView dualBallLoading;
    public FrameLayout statusView;
    public TuxIconView errorView;

    public CommentNoticePreviewView(Context context) {
        super(context, null, 0);
        // -1 is MATCH_PARENT, so the preview fills its parent in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
    }

    /**
     * Pattern shared by every getter: a cached field wins; otherwise findViewById fills it. A
     * child with this id but of another view type throws ClassCastException.
     */
    public final FrameLayout getQuickPublishFromXml() {
        View view = this.quickPublish;
        if (view == null) {
            view = findViewById(R.id.ryk);
            this.quickPublish = (FrameLayout) view;
        }
        return (FrameLayout) view;
    }

    /**
     * A setter can point a getter at any view, even one outside this layout; setting null makes
     * the next get search by id again.
     */
    public final void setQuickPublishFromXml(FrameLayout frameLayout) {
        this.quickPublish = frameLayout;
    }

    public final SmartImageView getCoverVideoViewFromXml() {
        View view = this.coverVideoView;
        if (view == null) {
            view = findViewById(R.id.eue);
            this.coverVideoView = (SmartImageView) view;
        }
        return (SmartImageView) view;
    }

    public final void setCoverVideoViewFromXml(SmartImageView smartImageView) {
        this.coverVideoView = smartImageView;
    }

    public final AvatarImageView getIvAvatarFromXml() {
        View view = this.ivAvatar;
        if (view == null) {
            view = findViewById(R.id.ktl);
            this.ivAvatar = (AvatarImageView) view;
        }
        return (AvatarImageView) view;
    }

    public final void setIvAvatarFromXml(AvatarImageView avatarImageView) {
        this.ivAvatar = avatarImageView;
    }

    public final LinearLayout getStoryNormalQuickPostFromXml() {
        View view = this.storyNormalQuickPostView;
        if (view == null) {
            view = findViewById(R.id.vn9);
            this.storyNormalQuickPostView = (LinearLayout) view;
        }
        return (LinearLayout) view;
    }

    public final void setStoryNormalQuickPostFromXml(LinearLayout linearLayout) {
        this.storyNormalQuickPostView = linearLayout;
    }

    public final TuxIconView getCancelButtonFromXml() {
        View view = this.cancelButton;
        if (view == null) {
            view = findViewById(R.id.d0a);
            this.cancelButton = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final void setCancelButtonFromXml(TuxIconView tuxIconView) {
        this.cancelButton = tuxIconView;
    }

    public final LoadingDotsView getDualBallLoadingFromXml() {
        View view = this.dualBallLoading;
        if (view == null) {
            view = findViewById(R.id.fyc);
            this.dualBallLoading = (LoadingDotsView) view;
        }
        return (LoadingDotsView) view;
    }

    public final void setDualBallLoadingFromXml(LoadingDotsView loadingDotsView) {
        this.dualBallLoading = loadingDotsView;
    }

    public final FrameLayout getStatusViewFromXml() {
        View view = this.statusView;
        if (view == null) {
            view = findViewById(R.id.vee);
            this.statusView = (FrameLayout) view;
        }
        return (FrameLayout) view;
    }

    public final void setStatusViewFromXml(FrameLayout frameLayout) {
        this.statusView = frameLayout;
    }

    public final TuxIconView getErrorViewFromXml() {
        View view = this.errorView;
        if (view == null) {
            view = findViewById(R.id.gy2);
            this.errorView = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final void setErrorViewFromXml(TuxIconView tuxIconView) {
        this.errorView = tuxIconView;
    }

    public final PreviewCallbackHolder getParams() {
        return this.params;
    }

    public final void setParams(PreviewCallbackHolder previewCallbackHolder) {
        this.params = previewCallbackHolder;
    }

    /**
     * Replaces the cancel icon's click behavior with the given function, wrapped in a listener
     * object; the icon comes from the cached getter, so it must already be in the layout.
     */
    public final void setCancelClickLogic(Function0<Unit> logic) {
        CoreExtensionKt.setIconClickListener(
                getCancelButtonFromXml(),
                new ACListenerS142S0100000_24(logic, 246)
        );
    }
}
