/*
 * Handles a checkbox change in an ItemViewHolder33 row: the row is marked selected to match the
 * checkbox, the FlagOptionD's enabled flag takes that value, and the holder's callback receives
 * the option.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckChangeListener4 implements CompoundButton.OnCheckedChangeListener {

    public final ItemViewHolder33 holder;
    public final FlagOptionD option;

    public CheckChangeListener4(ItemViewHolder33 holder, FlagOptionD option) {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // The checkbox state is read directly instead of using the isChecked parameter; the order
        // matters since enabled is copied from itemView.
        holder.itemView.setSelected(holder.binding.checkBox.isChecked());
        option.enabled = holder.itemView.isSelected();
        holder.callback.invoke(option);
    }
}
