/*
 * Holds one chip view and paints it for a given string and selected flag, reading the controller
 * to tell whether the chip sits in the leading slot. The click listener is attached once when the
 * holder is created, with this holder passed to it.
 */
package app.ui;

import app.listeners.ChipClickListener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChipViewHolder2 extends RecyclerView.ViewHolder {
    public final View textView;
    public final ChipListController controller;
    
    public ChipViewHolder2(ChipListController controller, View textView) {
        super(textView);
        this.controller = controller;
        this.textView = textView;
        ViewUtils5.setClickListener(
            new ChipClickListener(this, 39),
            textView
        );
    }
    
    public final void bind(String text, boolean selected) {
        // Only TextView chips get text, colors and padding.
        if (textView instanceof TextView && textView != null) {
            View view = textView;
            ChipListController ctrl = controller;
            TextView tv = (TextView) view;
            tv.setText(text);
            // Vertical padding is 5.5 dp and horizontal padding is 8 dp, converted with the app
            // context's density.
            int paddingV = (int) ScreenUtils10.dpToPx(5.5f, AppContextHolder20.getAppContext());
            int paddingH = (int) ScreenUtils10.dpToPx(8.0f, AppContextHolder20.getAppContext());
            
            // The leading chip (position 0 while showAllItem is set) gets a transparent
            // background, a different theme text color and no side padding, and its selected state
            // is not touched.
            if (ctrl.showAllItem && getAdapterPosition() == 0) {
                textView.setBackground(new ColorDrawable(0));
                TextView tv2 = (TextView) textView;
                tv2.setTextColor(ThemeUtils.getThemeColor(R.attr.a0u, tv2.getContext()));
                ((TextView) textView).setPadding(0, paddingV, 0, paddingV);
            } else {
                ((TextView) textView).setSelected(selected);
                // Regular chips use the shared chip drawable, the regular theme text color and 8
                // dp side padding.
                View bg = textView;
                bg.setBackground(DrawableUtils3.getDrawable(bg.getContext(), R.drawable.aci));
                TextView tv3 = (TextView) textView;
                tv3.setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, tv3.getContext()));
                ((TextView) textView).setPadding(paddingH, paddingV, paddingH, paddingV);
            }
        }

        // The font is applied to any chip that is also this TextView subtype, whichever branch ran
        // above.
        if (textView instanceof TuxTextView && textView != null) {
            ((TuxTextView) textView).setTuxFont(52);
        }
    }
}
