/*
 * A FrameLayout that builds avatar child views for a stack in which each avatar partly covers the
 * one before it. The constructor sets the defaults: an offset of 18 and a size of 32, each
 * converted through DpConverter2 and rounded, a limit of 3 and overlap turned on. createAvatarView
 * inflates one item, sizes and shifts it by its index and loads the user's thumbnail. Callers add
 * the returned view to this layout themselves.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class AvatarStackLayout extends FrameLayout {
    public int avatarSize;
    public int maxAvatarNumber;
    public boolean overlapEnabled;
    public int overlapOffset;

    public AvatarStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The offset is smaller than the avatar size, so neighbouring avatars overlap; with the
        // defaults, each 32-wide avatar is shifted 18 past the previous one and 14 of its width is
        // covered.
        this.overlapOffset = MathKt.roundToInt(DpConverter2.toDp(18));
        this.avatarSize = MathKt.roundToInt(DpConverter2.toDp(32));
        this.maxAvatarNumber = 3;
        this.overlapEnabled = true;
    }

    public final View createAvatarView(int index, User user) {
        View viewInflate = ViewUtils5.inflate(R.layout.ddu, ViewUtils5.getLayoutInflater(getContext()), null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.avatarSize, this.avatarSize);
        // In right-to-left layouts the shift goes on the right margin, so the stack grows
        // leftward; otherwise it goes on the left margin. With the defaults, index 2 gets a margin
        // of 36 and index 0 gets none.
        if (RtlUtils.isRtl(viewInflate.getContext())) {
            layoutParams.setMargins(0, 0, this.overlapOffset * index, 0);
        } else {
            layoutParams.setMargins(this.overlapOffset * index, 0, 0, 0);
        }
        ViewUtils5.setLayoutParams(viewInflate, layoutParams);
        AvatarView5 avatarView5 = (AvatarView5) viewInflate.findViewById(R.id.b9_);
        // A null user or a missing thumbnail leaves the avatar unloaded, but the inflated view is
        // still returned.
        if (user != null) {
            UrlModel avatarThumb = user.getAvatarThumb();
            if (avatarThumb != null) {
                AvatarView5.loadWithOptions$default(avatarView5, ImageUrlFactory.toImageUrlModel(avatarThumb), false, null, null, false, false, null, null, false, null, 1022);
            }
        }
        return viewInflate;
    }

    public final void setMaxAvatarNumber(int maxAvatarNumber) {
        this.maxAvatarNumber = maxAvatarNumber;
    }
}
