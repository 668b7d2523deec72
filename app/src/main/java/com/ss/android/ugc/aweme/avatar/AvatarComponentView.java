package com.ss.android.ugc.aweme.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A user's avatar in its container; the avatar fills the container's shorter side. */
public class AvatarComponentView extends FrameLayout {
    public AvatarComponentView(Context context) {
        super(context);
    }

    public AvatarComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getContainerWidthPx() {
        return getWidth();
    }

    public int getContainerHeightPx() {
        return getHeight();
    }

    public int getAvatarSizePx() {
        return Math.min(getContainerWidthPx(), getContainerHeightPx());
    }
}
