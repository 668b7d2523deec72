/*
 * Frame layout that inflates its own content on construction and lets callers attach handlers to
 * two action buttons. Each handler is a Kotlin function that gets wrapped into a click listener,
 * and a null handler passes null in place of a wrapper. The empty-state icon is found by id on
 * first access and cached in a field that callers may also replace. The icon resource is chosen
 * from the global dark-mode value.
 */
package app.ui;

import Y.ACListenerS131S0100000_12;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyStateView3 extends FrameLayout {

    public final View contentView;

    public TuxIconView emptyImage;

    public final void setOnClickTurnOnListener(
            Function1<? super View, Unit> listener
    ) {
        ActionButtonView button = (ActionButtonView) contentView.findViewById(R.id.ckm);
        ViewUtils5.setClickListener(button, listener != null ? new ACListenerS131S0100000_12(listener, 125) : null);
    }

    public final void setOnClickNotNowListener(
            Function1<? super View, Unit> listener
    ) {
        ActionButtonView button = (ActionButtonView) contentView.findViewById(R.id.cgn);
        ViewUtils5.setClickListener(button, listener != null ? new ACListenerS131S0100000_12(listener, 125) : null);
    }

    public final TuxIconView getEmptyImageFromXml() {
        // The first call finds the icon by id and caches it. Later calls reuse the cached view,
        // including one set through the setter.
        TuxIconView image = emptyImage;
        if (image == null) {
            image = (TuxIconView) findViewById(R.id.go_);
            emptyImage = image;
        }
        return image;
    }

    public final void setEmptyImageFromXml(TuxIconView view) {
        this.emptyImage = view;
    }

    public EmptyStateView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation must happen before the icon lookup below, because that lookup searches this
        // view's children.
        this.contentView = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.ei4, this, true);
        // A mode value of 2 selects one icon resource and any other value selects the alternative.
        // The choice is made once, at construction.
        if (DarkModeManager.currentMode == 2) {
            ((TuxIconView)this.getEmptyImageFromXml()).setIconRes(R.drawable.d5w);
        } else {
            ((TuxIconView)this.getEmptyImageFromXml()).setIconRes(R.drawable.d5x);
        }
    }
}
