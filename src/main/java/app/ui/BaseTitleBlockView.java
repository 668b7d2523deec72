/*
 * Base block that inflates a title row into itself, with a main title, a subtitle and an end slot
 * holding an icon or a cover image. The texts and the optional icon come from overridable getters
 * that are called during construction. The subtitle, icon and cover views are kept in fields, so
 * code outside the constructor can reach them later through the getters and setters.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

import skylight.BlockInfo;

/**
 * Base block with a title, a subtitle and an end icon or cover image.
 */
public abstract class BaseTitleBlockView<BLOCK_INFO extends BlockInfo> extends BaseBlockView<BLOCK_INFO> {

    public TuxIconView iconEnd;

    public RemoteImageView imgCover;

    public TuxTextView tvSubTitle;

    public BaseTitleBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(context, R.layout.f_j, this);

        TextView tvMainTitle = findViewById(R.id.z50);
        tvMainTitle.setText(getMainTitle());
        tvMainTitle.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0r));

        TuxTextView tvSubTitleView = findViewById(R.id.zka);
        tvSubTitleView.setText(getSubTitle());
        tvSubTitleView.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0u));
        tvSubTitle = tvSubTitleView;

        TuxIconView iconEndView = findViewById(R.id.jl2);
        iconEndView.setTintColor(ResourceInsets.getTopInset(context, R.attr.a0u));
        // A null result leaves the end icon view with no icon set; for example FireBlockView
        // returns a fire icon id, so its icon is set.
        Integer iconRes = getIconRes();
        if (iconRes != null) {
            iconEndView.setIconRes(iconRes);
        }
        iconEnd = iconEndView;

        // The cover image is only looked up here; nothing in this class loads an image into it.
        imgCover = findViewById(R.id.kxu);
    }

    public abstract String getMainTitle();

    public abstract String getSubTitle();

    /**
     * The default of null means no icon is set on the end view unless a subclass overrides this.
     */
    public Integer getIconRes() {
        return null;
    }

    public final TuxIconView getIconEnd() {
        return iconEnd;
    }

    public final void setIconEnd(TuxIconView value) {
        iconEnd = value;
    }

    public final RemoteImageView getImgCover() {
        return imgCover;
    }

    public final void setImgCover(RemoteImageView value) {
        imgCover = value;
    }

    public final TuxTextView getTvSubTitle() {
        return tvSubTitle;
    }

    public final void setTvSubTitle(TuxTextView value) {
        tvSubTitle = value;
    }
}
