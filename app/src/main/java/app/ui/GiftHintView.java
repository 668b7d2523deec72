/*
 * Compound view that inflates its own layout into itself and keeps the icon and title children
 * found there, so callers such as GiftHintViewFactory can fill them.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class GiftHintView extends LinearLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final DraweeImageView iconView;
    public final ScalableTextView2 titleView;

    /**
     * Both children are looked up right after inflation and kept in final fields. If an id is
     * missing, the field is null. If a view has another type, the cast throws here.
     */
    public GiftHintView(Context context) {
        super(context, null, 0);
        LinearLayout.inflate(context, R.layout.gmf, this);
        View view = findViewById(R.id.igq);
        this.iconView = (DraweeImageView) view;
        View view2 = findViewById(R.id.igr);
        this.titleView = (ScalableTextView2) view2;
    }

    /**
     * Only the title changes here; the icon is set by the caller through iconView.
     */
    public final void setText(CharSequence text) {
        this.titleView.setText(text);
    }
}
