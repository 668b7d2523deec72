/*
 * A card view that inflates its layout, keeps a background view and an action button, and routes
 * clicks on that button to a listener. The constructor installs a default click handler, keeps the
 * button clickable while disabled, and gives the frame a clipped outline and an elevation. Setters
 * let callers restyle the background and supply their own click listener.
 */
package app.ui;

import Y.ACListenerS126S0100000_7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtractMusicView extends FrameLayout {
    public View rootView;
    public ActionButton sureTextView;
    public View backgroundView;

    public final ActionButton getSureTextView() {
        // Returns the action button found at construction, or null if the layout had no view with
        // that id.
        return (ActionButton)(sureTextView == null ? null : sureTextView);
    }

    /**
     * The drawable goes on the inner background view, not on this frame.
     */
    public final void setExtractMusicRootBackground(Drawable drawable) {
        (backgroundView == null ? null : backgroundView).setBackground(drawable);
    }

    public final void setOnExtractClick(OnClickListener listener) {
        // The constructor installs its own listener on this same button, so call this after
        // construction.
        ViewUtils.setClickListener(sureTextView == null ? null : sureTextView, listener);
    }

    public ExtractMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = ViewUtils.inflate(R.layout.d8u, ViewUtils.getInflater(context), this);
        // The background view is looked up inside the inflated root, and
        // setExtractMusicRootBackground later draws on it.
        backgroundView = (rootView == null ? null : rootView).findViewById(com.ss.android.ugc.tiktok.lite.R.id.h4f);
        ActionButton button;
        button = (ActionButton) (rootView == null ? null : rootView).findViewById(com.ss.android.ugc.tiktok.lite.R.id.ytl);
        sureTextView = button;
        // Keep receiving clicks while the button is disabled
        sureTextView.setSupportClickWhenDisable(true);
        ViewUtils.setClickListener(sureTextView == null ? null : sureTextView, new ACListenerS126S0100000_7(this, 105));
        // Clips children to the outline supplied by RoundOutlineProvider. The 16dp elevation,
        // converted for this context, casts a shadow along that outline.
        setOutlineProvider(new RoundOutlineProvider());
        setClipToOutline(true);
        setElevation(UnitUtils.convertDp(16.0F, context));
    }
}
