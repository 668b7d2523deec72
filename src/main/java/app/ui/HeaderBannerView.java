/*
 * Banner frame that inflates its own layout and hands out its text, icon, avatar and container
 * children, each fetched by id on the first getter call and cached in a public field. Setters
 * replace the cache without touching the hierarchy, and a null set makes the next getter search
 * again.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class HeaderBannerView extends FrameLayout {

    public AvatarImageView6 brandPrefixIcon;

    public SmartImageView prefixIcon;

    public SmartImageView suffixIcon;

    public TuxTextView title;

    public TuxTextView subTitleView;

    public LinearLayout bannerContainer;


    /**
     * Inflating with attachToRoot true makes the layout's views children of this frame, so the
     * getters' findViewById calls can reach them; no AttributeSet or style is passed, so XML
     * attributes are not applied.
     */
    public HeaderBannerView(Context context) {
        super(context, null, 0);
        Map<Integer, Integer> map = LayoutIdRegistry.idMap;
        LayoutInflateHelper.inflate(context, R.layout.asg, this, true);
    }


    /**
     * This getter reuses its local for the lookup result; the behaviour is the same as the others:
     * cache on success, search again next time on null.
     */
    public final TuxTextView getSubTitle() {
        TuxTextView tuxTextView = this.subTitleView;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.vv1);
            this.subTitleView = tuxTextView;
            return tuxTextView;
        }
        return tuxTextView;
    }

    public final TuxTextView getTitle() {
        TuxTextView tuxTextView = this.title;
        if (tuxTextView == null) {
            // A view of another type under R.id.title makes the cast throw ClassCastException.
            tuxTextView = (TuxTextView) findViewById(R.id.title);
            this.title = tuxTextView;
            return tuxTextView;
        }
        return tuxTextView;
    }

    public final SmartImageView getSuffixIcon() {
        SmartImageView smartImageView = this.suffixIcon;
        if (smartImageView == null) {
            SmartImageView smartImageView2 = (SmartImageView) findViewById(R.id.w0l);
            this.suffixIcon = smartImageView2;
            return smartImageView2;
        }
        return smartImageView;
    }

    public final SmartImageView getPrefixIcon() {
        SmartImageView smartImageView = this.prefixIcon;
        if (smartImageView == null) {
            SmartImageView smartImageView2 = (SmartImageView) findViewById(R.id.qzs);
            this.prefixIcon = smartImageView2;
            return smartImageView2;
        }
        return smartImageView;
    }

    /**
     * The avatar is found by R.id.uiq inside this banner only, so another header using the same id
     * in its own layout does not clash.
     */
    public final AvatarImageView6 getBrandPrefixIcon() {
        AvatarImageView6 avatarView = this.brandPrefixIcon;
        if (avatarView == null) {
            AvatarImageView6 avatarView2 = (AvatarImageView6) findViewById(R.id.uiq);
            this.brandPrefixIcon = avatarView2;
            return avatarView2;
        }
        return avatarView;
    }

    /**
     * The cast requires the view under R.id.yim to be a LinearLayout.
     */
    public final LinearLayout getBannerContainer() {
        LinearLayout linearLayout = this.bannerContainer;
        if (linearLayout == null) {
            LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.yim);
            this.bannerContainer = linearLayout2;
            return linearLayout2;
        }
        return linearLayout;
    }

    public final void setBannerContainer(LinearLayout layout) {
        this.bannerContainer = layout;
    }

    public final void setBrandPrefixIcon(AvatarImageView6 avatarView) {
        this.brandPrefixIcon = avatarView;
    }

    public final void setPrefixIcon(SmartImageView view) {
        this.prefixIcon = view;
    }

    public final void setSubTitle(TuxTextView view) {
        this.subTitleView = view;
    }

    public final void setSuffixIcon(SmartImageView view) {
        this.suffixIcon = view;
    }

    public final void setTitle(TuxTextView view) {
        this.title = view;
    }
}
