/*
 * Constraint layout that inflates its own content, places a guide hand view a quarter of the
 * screen height from the top, and installs a shared touch listener on itself. The hand view is
 * looked up by id once and kept in a field.
 */
package app.ui;

import app.listener.SharedTouchListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuideHandLayout extends ConstraintLayout {
    public AvatarView6 guideHand;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public AnimationConfig4 touchListener;

    public GuideHandLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewGroup.inflate(context, R.layout.hg0, this);
        AvatarView6 avatarView6 = getGuideHandFromXml();
        if (avatarView6 != null) {
            // With a 2000 px screen height, for example, the top margin is 500 px; skipped when no
            // view with that id exists.
            LiveUtilsKt.setTopMargin(DisplayUtils3.getScreenHeight() / 4, avatarView6);
        }
        setOnTouchListener(new SharedTouchListener(this, 15));
    }

    /**
     * Returns the kept view, finding it by id on the first call; if the lookup gives null nothing
     * is kept, so the next call searches again.
     */
    public final AvatarView6 getGuideHandFromXml() {
        AvatarView6 avatarView6;
        AvatarView6 avatarView62 = guideHand;
        if (avatarView62 == null) {
            AvatarView6 avatarView63 = findViewById(R.id.ixk);
            this.guideHand = avatarView63;
            avatarView6 = avatarView63;
        } else {
            avatarView6 = avatarView62;
        }
        return avatarView6;
    }

    public final void setGuideHandFromXml(AvatarView6 avatarView6) {
        this.guideHand = avatarView6;
    }
}
