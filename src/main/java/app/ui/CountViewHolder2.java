/*
 * Holder that shows a localized count. bind casts the item to RenewDescribeItemAlt and writes
 * either a singular string or a formatted plural string into the scalable text view found at
 * construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountViewHolder2 extends ItemViewHolder19 {
    public final ScalableTextView2 countView;

    public CountViewHolder2(View view) {
        super(view);
        // Looked up once here, so bind does not search the view tree on every rebind.
        this.countView = (ScalableTextView2) view.findViewById(R.id.b66);
    }

    @Override public final void bind(PrivilegeItem item) {
        // Throws ClassCastException if the delegate passes any other item type.
        RenewDescribeItemAlt model = (RenewDescribeItemAlt) item;
        TextView view = countView;
        // Example: a count of 3 selects the plural form and passes 3 as its format argument.
        int i = model.count;
        // a count of one has its own string, other counts use the plural form
        view.setText(i == 1 ? DisplayUtils3.getStringResource(R.string.pva) : DisplayUtils3.getQuantityStringFormatted(R.plurals.th, i, Integer.valueOf(i)));
    }
}
