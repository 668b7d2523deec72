/*
 * Builds the icon view for an item-count tooltip by choosing a label from the holder's count,
 * inflating a layout and writing the label into its text view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemCountBinder extends BaseIconSpec {

    public ItemCountBinder(ItemCountViewHolder itemCountViewHolder) {
        super(itemCountViewHolder);
        String str;
        // Without a context nothing is inflated and iconView is not assigned here.
        if (this.context != null) {
            int i = itemCountViewHolder.itemCount;
            // Counts of 1 or less use a fixed string; a count of 3 uses the plural form formatted
            // with 3.
            if (i <= 1) {
                str = DisplayUtils3.getStringResource(R.string.vcc);
            } else {
                str = DisplayUtils3.getQuantityStringFormatted(R.plurals.um, i, Integer.valueOf(i));
            }
            View view = ViewUtils5.inflate(R.layout.gyn, ViewUtils5.asLayoutContext(this.context), null);
            // The label is set only when the root is a ViewGroup that contains the text view, but
            // the view is stored either way.
            if (view instanceof ViewGroup) {
                TextView textView = (TextView) view.findViewById(R.id.x_7);
                if (textView != null) {
                    textView.setText(str);
                }
            }
            this.iconView = view;
        }
    }
}
