/*
 * Click handler that inverts the checkbox of an ItemViewHolder32 row on every tap of the view it
 * is attached to.
 */
package app.ui;

import android.view.View;

public final class CheckToggleListener3 implements View.OnClickListener {
    public final ItemViewHolder32 holder;

    public CheckToggleListener3(ItemViewHolder32 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Since the new value always differs, setChecked triggers the checkbox's change listener,
        // if one is set, such as CheckChangeListener3.
        holder.binding
                .checkBox
                .setChecked(
                        !holder
                                .binding
                                .checkBox
                                .isChecked());
    }
}
