/*
 * Fee panel that inflates its own layout into itself, pads it, and finds its button and text
 * children lazily. Each getter searches the inflated tree by id on first use and caches the hit in
 * a public field; the matching setter overwrites that cache, so later getter calls return whatever
 * was set instead of searching. The scene number is fixed at construction and only read back
 * through getScene.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BuyServiceFeeView extends ConstraintLayout {
    public TuxButton buyServiceFeeButton;
    public TuxTextView buyServiceFeeContent;
    public final int scene;

    public final TuxButton getBuyServiceFeeButtonFromXml() {
        TuxButton button = this.buyServiceFeeButton;
        // Cache miss: findViewById runs and stores its result; if the id is absent, null is stored
        // and the search repeats on the next call.
        if (button == null) {
            button = (TuxButton) findViewById(R.id.cwh);
            this.buyServiceFeeButton = button;
        }
        return button;
    }

    public final TuxTextView getBuyServiceFeeContentFromXml() {
        TuxTextView tuxTextView = this.buyServiceFeeContent;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.cwi);
            this.buyServiceFeeContent = tuxTextView;
        }
        return tuxTextView;
    }

    public final int getScene() {
        return this.scene;
    }

    /**
     * Replaces the cached button, so the getter no longer looks it up in the inflated layout.
     */
    public final void setBuyServiceFeeButtonFromXml(TuxButton button) {
        this.buyServiceFeeButton = button;
    }

    public final void setBuyServiceFeeContentFromXml(TuxTextView view) {
        this.buyServiceFeeContent = view;
    }

    public BuyServiceFeeView(Context context, AttributeSet attributeSet, int defStyleAttr, int scene) {
        super(context, attributeSet, defStyleAttr);
        this.scene = scene;
        // Padding of 32, 28, 32 and 30 dp (left, top, right, bottom) is converted to pixels and
        // applied to the view the inflate helper returns.
        InflaterUtils.inflate(InflaterUtils.from(context), R.layout.amt, this, true).setPadding(PxUtils.px(DpUtils.dp((Integer) 32)), PxUtils.px(DpUtils.dp((Integer) 28)), PxUtils.px(DpUtils.dp((Integer) 32)), PxUtils.px(DpUtils.dp((Integer) 30)));
    }
}
