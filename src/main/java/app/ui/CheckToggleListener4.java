/*
 * Click handler that inverts the checkbox of an ItemViewHolder33 row on every tap of the view it
 * is attached to.
 */
package app.ui;

import android.view.View;

public final class CheckToggleListener4 implements View.OnClickListener {
    public final ItemViewHolder33 holder;

    public CheckToggleListener4(ItemViewHolder33 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Since the new value always differs, setChecked triggers the checkbox's change listener,
        // if one is set, such as CheckChangeListener4.
        holder.binding
                .checkBox
                .setChecked(
                        !holder
                                .binding
                                .checkBox
                                .isChecked());
    }
}
