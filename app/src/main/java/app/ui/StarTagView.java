/*
 * Tag view that inflates its own layout, sets a background drawable, and keeps references to a
 * leading text, a trailing text and a star icon. Callers use the getters to fill these in.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StarTagView extends FrameLayout {
    public final TextView preText;
    public final TextView sufText;
    public final TuxIconView starIcon;

    public StarTagView(Context context) {
        super(context, null, 0);
        ViewUtils2.inflate(ViewUtils2.from(context), R.layout.auq, this, true);
        setBackgroundResource(R.drawable.b8e);
        // The lookups run after inflation into this frame, so they search the children just
        // inflated. The results are kept in final fields.
        preText = (TextView) findViewById(R.id.qzb);
        sufText = (TextView) findViewById(R.id.w0j);
        starIcon = (TuxIconView) findViewById(R.id.v_s);
    }

    public final TextView getPre() {
        return this.preText;
    }

    public final TuxIconView getStar() {
        return this.starIcon;
    }

    public final TextView getSuf() {
        return this.sufText;
    }

    /**
     * The method body is empty, so calling it has no visible effect.
     */
    public final void setActive(boolean active) {
    }
}
