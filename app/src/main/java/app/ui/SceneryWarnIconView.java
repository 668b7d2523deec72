/*
 * A RelativeLayout that inflates its own layout and holds an info text view and two icons, an
 * image icon and a warning icon. Callers set the text and the icon attribute, and choose which
 * icon is shown.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public class SceneryWarnIconView extends RelativeLayout {

    public LiveIconView imageIconView;

    public LiveIconView warnIconView;

    public ScalableTextView2 infoTextView;

    public SceneryWarnIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the root attaches the inflated children to this view, and the
        // findViewById lookups below depend on that.
        RelativeLayout.inflate(getContext(), R.layout.hux, this);
        this.infoTextView = (ScalableTextView2) findViewById(R.id.zr0);
        this.imageIconView = (LiveIconView) findViewById(R.id.k4m);
        this.warnIconView = (LiveIconView) findViewById(R.id.k2s);
    }

    public void setImageIcon(int iconAttr) {
        LiveIconView liveIconView = this.imageIconView;
        // The null check leaves the call with no effect when the layout has no image icon view.
        if (liveIconView != null) {
            liveIconView.setIconAttr(iconAttr);
        }
    }

    /**
     * Swaps the icons: View.GONE for the image icon and View.VISIBLE for the warning icon.
     */
    public void setImgWarnIconWithStyle(long styleId) {
        ViewUtils5.setVisibility(this.imageIconView, View.GONE);
        ViewUtils5.setVisibility(this.warnIconView, View.VISIBLE);
    }

    public void setInfoText(CharSequence text) {
        this.infoTextView.setText(text);
    }
}
