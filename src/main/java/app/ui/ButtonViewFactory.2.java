/*
 * Builds a centered text button view for a dialog from values copied out of a ButtonBuilder at
 * construction. createView makes a TextWithIconView, colors it, wires a click handler and wraps it
 * in a FrameLayout.
 */
package app.ui;

import Y.ACListenerS117S0200000_17;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ButtonViewFactory implements DialogViewFactory {
    public final CharSequence text;
    public final View.OnClickListener clickListener;
    public final ColorStateList colorStateList;
    public final DialogActionCallback callback;
    public final int colorAttr;

    public ButtonViewFactory(ButtonBuilder builder) {
        this.text = builder.text;
        this.clickListener = builder.clickListener;
        this.colorStateList = builder.colorStateList;
        this.callback = builder.clickCallback;
        this.colorAttr = builder.colorAttr;
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, DialogInterface dialogInterface) {
        TextWithIconView textWithIconView = new TextWithIconView(context);
        textWithIconView.setText(text);
        // A colorAttr other than -1 takes priority over colorStateList; with neither set the view
        // keeps its default color.
        if (colorAttr != -1) {
            textWithIconView.setColorAttr(colorAttr);
        } else if (colorStateList != null) {
            textWithIconView.setColor(colorStateList);
        }
        
        // Without a DialogActionCallback the plain click listener is attached; otherwise a
        // listener bound to this dialog and this factory replaces it, so clickListener is not
        // used.
        if (callback == null) {
            ClickHelper.setClickListener(textWithIconView, clickListener);
        } else {
            ClickHelper.setClickListener(textWithIconView, new ACListenerS117S0200000_17(dialogInterface, this, 38));
        }
        
        ViewGroup frameLayout = new FrameLayout(context);
        // -2 is WRAP_CONTENT in both directions, and gravity 17 centers the button inside the
        // frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        frameLayout.addView(textWithIconView, layoutParams);
        return frameLayout;
    }
}
