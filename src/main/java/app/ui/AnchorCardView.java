/*
 * Builds a card from an inflated layout and keeps references to its content, icon, cover and text
 * children. It also computes a card width from the screen width minus a fixed margin. A static
 * helper turns an anchor diff item into event parameters with a fixed enter method and the video's
 * group and request ids.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorCardView extends FrameLayout {
    public final int cardWidth;
    public final View contentView;
    public final TuxIconView iconView;
    public final SmartImageView coverImage;
    public final TuxTextView titleView;
    public final TuxTextView descView;
    public final TuxTextView timeView;
    public final TuxTextView extraView;

    public AnchorCardView(Context context) {
        super(context);
        int screenWidth = ScreenUtils10.getScreenWidth(context);
        int marginPx = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(112)));
        // Screen width minus the pixel value of the converted 112; the constructor only stores it.
        this.cardWidth = (screenWidth - marginPx);
        // Inflation into this view has to come first, because every lookup below searches its
        // children.
        ViewUtils5.inflate(R.layout.bbt, ViewUtils5.obtainInflater(context), this);
        contentView = findViewById(R.id.at2);
        iconView = (TuxIconView) findViewById(R.id.ji4);
        coverImage = (SmartImageView) findViewById(R.id.k2n);
        titleView = (TuxTextView) findViewById(R.id.x0g);
        descView = (TuxTextView) findViewById(R.id.x0h);
        timeView = (TuxTextView) findViewById(R.id.x1z);
        extraView = (TuxTextView) findViewById(R.id.x1o);
    }

    public static ParamsBuilder buildAnchorEventParams(AnchorDiffItem anchorData) {
        AnchorInfo5 anchor = anchorData.anchor;
        // A null anchor or a null Aweme passes null for both group_id and request_id.
        Aweme aweme = anchor != null ? anchor.getAweme() : null;
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("enter_method", "title_panel_video_anchor");
        params.putSanitized("group_id", aweme != null ? aweme.getAid() : null);
        params.putSanitized("request_id", aweme != null ? aweme.getRequestId() : null);
        return params;
    }
}
