/*
 * A bot-bar header row built on BotItemRenderView. Right after the base constructor runs, it hides
 * the exit label with visibility 8 (View.GONE) and makes the name label clickable through an
 * ExtraClickListener.
 */
package app.ui;

import teldaRex.ExtraClickListener;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;

public final class BotBarHeaderView extends BotItemRenderView {
    public BotBarHeaderView(Context context) {
        super(context, null, 0);
        TuxTextView exit = getExit();
        if (exit != null) {
            ViewUtils5.setVisibility(exit, 8);
        }
        TuxTextView name = getName();
        if (name != null) {
            ViewUtils5.setClickListener(name, new ExtraClickListener(this, context, 41));
        }
    }
}
