/*
 * Shows a count from a RenewDescribeItem in one text view. A count of one uses its own fixed
 * string, and any other count goes through a plural resource.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 textView;

    public CountViewHolder(View itemView) {
        super(itemView);
        this.textView = (ScalableTextView2) itemView.findViewById(R.id.b66);
    }

    @Override
    public final void bindData(PrivilegeItem item) {
        // The cast requires this delegate to receive only RenewDescribeItem rows; any other item
        // type throws ClassCastException.
        RenewDescribeItem describe = (RenewDescribeItem) item;
        TextView view = this.textView;
        int count = describe.count;
        // The count is passed both as the plural quantity and as the format argument, so a count
        // of 3 picks the plural form for 3 and puts 3 into it.
        String text = count == 1
                ? DisplayUtils3.getStringResource(R.string.pva)
                : DisplayUtils3.getQuantityStringFormatted(R.plurals.th, count, count);
        view.setText(text);
    }
}
