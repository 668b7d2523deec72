/*
 * A LinearLayout that inflates the fcp layout into itself and exposes the avatar and user-name
 * child views. Each is found by id on first access and cached in a field, unless a setter supplied
 * it first. getDefaultDrawable builds the fallback avatar. The avatar load callback reads
 * iconListener to report the outcome.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveShareUserView extends LinearLayout {
    public TuxTextView userNameView;
    public AvatarImageView6 avatarView;
    public Context context;
    public LiveShareIconListener iconListener;
    public String userHandle;
    public UrlModel avatarUrl;
    public LiveShareUserView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this view as root attaches the children right away, so the lazy id
        // lookups below can find them.
        inflate(context, R.layout.fcp, this);
    }
    /**
     * Looks up the id only while the field is null; if the id is missing, null is cached and the
     * lookup runs again on the next call.
     */
    public final AvatarImageView6 getLiveShareUserIconFromXml() {
        View view = this.avatarView;
        if (view == null) {
            view = findViewById(R.id.mlo);
            this.avatarView = (AvatarImageView6)view;
        }

        return (AvatarImageView6)view;
    }

    public final TuxTextView getLiveShareUserNameFromXml() {
        View view = this.userNameView;
        if (view == null) {
            view = findViewById(R.id.mlp);
            this.userNameView = (TuxTextView)view;
        }

        return (TuxTextView)view;
    }

    /**
     * Each call builds a fresh drawable from the default-avatar raw resource, using the view's own
     * getContext().
     */
    public final Drawable getDefaultDrawable() {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.resourceId = R.raw.icon_color_default_avatar;
        Drawable drawable = iconDrawableBuilder.build(getContext());

        return drawable;
    }

    /**
     * Returns the context given to the constructor or to setMContext, which can differ from
     * getContext().
     */
    public final Context getMContext() {
        return context;
    }

    public final void setLiveShareUserIconFromXml(AvatarImageView6 view) {
        this.avatarView = view;
    }

    public final void setLiveShareUserNameFromXml(TuxTextView view) {
        this.userNameView = view;
    }

    public final void setMContext(Context context) {
        this.context = context;
    }
}
