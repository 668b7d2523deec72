/*
 * Constraint layout that hosts a POI activity banner. The constructor picks one of three layouts
 * from the inDetail and inPosts flags, and in the two detail layouts it sizes the bhw child to a
 * fifth of the width left after margins. BannerClickAction reads this view's callback, enterFrom,
 * pageType and inDetail fields and sets the mutable reported flag, so banner reporting happens
 * once per view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class PoiBannerView extends ConstraintLayout {
    /**
     * False until the first BannerClickAction fires; nothing here resets it.
     */
    public boolean reported;
    public final String enterFrom;
    public final String pageType;
    public final boolean inDetail;
    public final boolean inPosts;
    public final View contentView;
    public final PoiBannerCallback callback;

    public final boolean getInDetail() {
        return this.inDetail;
    }

    public final boolean getInPosts() {
        return this.inPosts;
    }

    public PoiBannerView(Context context, PoiBannerCallback callback, boolean inDetail, String str, String str2, boolean inPosts) {
        super(context, null);
        this.callback = callback;
        this.inDetail = inDetail;
        this.enterFrom = str;
        this.pageType = str2;
        this.inPosts = inPosts;
        View view;
        View childAt;
        if (inDetail) {
            if (inPosts) {
                // View.inflate with this as root attaches the layout and returns the root, so
                // contentView is this banner itself.
                view = View.inflate(context, R.layout.e3m, this);
                this.contentView = view;
                if (view != null && (childAt = view.findViewById(R.id.bhw)) != null) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    // Height is the screen width minus 5 dp on each side, divided by 5. For
                    // example, on a 1080 px screen at 3x density: (1080 - 30) / 5 = 210 px.
                    layoutParams.height = (int) (((ScreenUtils.getScreenWidth(context) - (DimensionUtils.toPx(DpConverter.dp(5)) * 2)) * 1.0f) / 5.0f);
                    ViewUtils.applyLayoutParams(childAt, layoutParams);
                }
            } else {
                view = View.inflate(context, R.layout.e3n, this);
                this.contentView = view;
                if (view != null && (childAt = view.findViewById(R.id.bhw)) != null) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    // Same rule with 16 dp margins. At 1080 px and 3x density: (1080 - 96) / 5 =
                    // 196.8, which is truncated to 196 px.
                    layoutParams.height = (int) (((ScreenUtils.getScreenWidth(context) - (DimensionUtils.toPx(DpConverter.dp(16)) * 2)) * 1.0f) / 5.0f);
                    ViewUtils.applyLayoutParams(childAt, layoutParams);
                }
            }
        } else {
            // Outside the detail page inPosts is ignored and no height is adjusted.
            view = View.inflate(context, R.layout.e3l, this);
            this.contentView = view;
        }
    }
}
