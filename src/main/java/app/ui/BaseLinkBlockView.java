/*
 * Base block that inflates a row layout into itself and fills a leading icon, a link text and a
 * trailing chevron. The icon and the text come from the abstract getIconRes and getLinkText, which
 * are both called from the constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import skylight.BlockInfo;

/**
 * Base block showing an icon, a link text and a chevron.
 */
public abstract class BaseLinkBlockView<BLOCK_INFO extends BlockInfo> extends BaseBlockView<BLOCK_INFO> {

    public BaseLinkBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(context, R.layout.f_l, this);

        TuxIconView iconVar = findViewById(R.id.jm1);
        iconVar.setIconRes(getIconRes());
        // The icon and the link text take their color from the same theme attribute; the chevron
        // takes its color from another.
        iconVar.setTintColor(ResourceInsets.getTopInset(context, R.attr.a0r));

        TextView tvVar = findViewById(R.id.zmk);
        tvVar.setText(getLinkText());
        tvVar.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0r));

        TuxIconView iconVarB = findViewById(R.id.jo0);
        iconVarB.setTintColor(ResourceInsets.getTopInset(context, R.attr.a0u));
        // In right-to-left layouts the chevron points left, so it still points toward the end of
        // the row.
        if (RtlUtils4.isRtl(context)) {
            iconVarB.setIconRes(IconType6.ICON_CHEVRON_LEFT_SLIM_THIN_LTR.id());
        } else {
            iconVarB.setIconRes(IconType6.ICON_CHEVRON_RIGHT_SLIM_THIN_LTR.id());
        }
    }

    /**
     * Called from the base constructor, so an override must not depend on fields of its own class.
     */
    public abstract String getLinkText();

    public abstract int getIconRes();
}
