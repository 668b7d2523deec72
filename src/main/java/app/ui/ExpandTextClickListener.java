/*
 * Click handler that expands a privilege description in place by lifting its line limit, setting
 * the full text from the shared box and hiding the expand button.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class ExpandTextClickListener implements View.OnClickListener {

    public final PrivilegeDetailViewHolder holder;
    public final ValueBox<String> description;

    public ExpandTextClickListener(
            PrivilegeDetailViewHolder holder,
            ValueBox<String> description
    ) {
        this.holder = holder;
        this.description = description;
    }

    @Override
    public void onClick(View it) {
                TextView textView = holder.descriptionView;
                if (textView != null) {
                    // Integer.MAX_VALUE removes whatever line cap the collapsed view had.
                    textView.setMaxLines(Integer.MAX_VALUE);
                }
                TextView textView1 = holder.descriptionView;
                if (textView1 != null) {
                    textView1.setText(description.element);
                }
                // 8 is View.GONE, so the button also stops taking layout space.
                ViewUtils5.setVisibility(holder.expandButton, 8);
    }
}
