/*
 * A FrameLayout that inflates its anchor layout into itself and shows a title, a subtitle, an icon
 * and an action icon. The two icons are loaded through image requests that target the views cached
 * by the constructor. The text views and the action button are looked up by id only when first
 * needed and then cached. Their setters can swap in other views. The action button and
 * actionIconView are both looked up with R.id.ljf, so the click listener and the action image go
 * on the same view unless a setter replaces it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommonAnchorView extends FrameLayout {
    public TuxTextView K_common_anchor_title;
    public TuxTextView K_common_anchor_subtitle;
    public SmartImageView K_common_anchor_btn;

    public SmartImageView iconView;
    public SmartImageView actionIconView;

    /**
     * Builds a request from the model, forces full 32-bit ARGB_8888 decoding and points it at
     * iconView before loading.
     */
    public void setIcon(ImageUrlModel imageUrlModel) {
        LightenImageRequest request = ImageRequestFactory4.createRequest(imageUrlModel);
        request.bitmapConfig = Bitmap.Config.ARGB_8888;
        request.targetView = this.iconView;
        ViewUtils5.loadImage(request);
    }

    /**
     * Same flow as setIcon, but the image goes into actionIconView.
     */
    public void setActionIcon(ImageUrlModel imageUrlModel) {
        LightenImageRequest request = ImageRequestFactory4.createRequest(imageUrlModel);
        request.bitmapConfig = Bitmap.Config.ARGB_8888;
        request.targetView = this.actionIconView;
        ViewUtils5.loadImage(request);
    }


    /**
     * The listener lands on the view found by R.id.ljf, which is the same view as actionIconView.
     */
    public void setOnActionClickListener(View.OnClickListener onClickListener) {
        ViewUtils5.setClickListener(getKCommonAnchorBtnFromXml(), onClickListener);
    }

    public void setTitle(String str) {
        getKCommonAnchorTitleFromXml().setText(str);
    }

    public void setSubtitle(String str) {
        getKCommonAnchorSubtitleFromXml().setText(str);
    }


    /**
     * Inflating with attachToRoot true adds the layout's children directly to this view, so the
     * lookups below can find them.
     */
    public CommonAnchorView(Context context) {
        super(context, null, 0);

        View inflate = ViewUtils5.inflateView(ViewUtils5.from(getContext()), R.layout.d3_, this, true);
        
        this.iconView = (SmartImageView) inflate.findViewById(R.id.ljg);
        this.actionIconView = (SmartImageView) inflate.findViewById(R.id.ljf);
    }

    /**
     * Looks the view up on the first call and caches it. If the id is absent, the field stays null
     * and the lookup repeats on every call.
     */
    public final SmartImageView getKCommonAnchorBtnFromXml() {
        if (this.K_common_anchor_btn == null) {
            this.K_common_anchor_btn = (SmartImageView) findViewById(R.id.ljf);
        }
        return this.K_common_anchor_btn;
    }

    /**
     * Replaces the cached view. Passing null makes the next get call look it up by id again.
     */
    public final void setKCommonAnchorBtnFromXml(SmartImageView smartImageView) {
        this.K_common_anchor_btn = smartImageView;
    }

    public final TuxTextView getKCommonAnchorSubtitleFromXml() {
        if (this.K_common_anchor_subtitle == null) {
            this.K_common_anchor_subtitle = (TuxTextView) findViewById(R.id.ljh);
        }
        return this.K_common_anchor_subtitle;
    }

    public final void setKCommonAnchorSubtitleFromXml(TuxTextView tuxTextView) {
        this.K_common_anchor_subtitle = tuxTextView;
    }

    public final TuxTextView getKCommonAnchorTitleFromXml() {
        if (this.K_common_anchor_title == null) {
            this.K_common_anchor_title = (TuxTextView) findViewById(R.id.lji);
        }
        return this.K_common_anchor_title;
    }

    public final void setKCommonAnchorTitleFromXml(TuxTextView tuxTextView) {
        this.K_common_anchor_title = tuxTextView;
    }
}
