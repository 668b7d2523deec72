/*
 * Handles a checkbox change in an ItemViewHolder32 row by mirroring the checkbox onto the row's
 * selected state, storing that in the FlagOptionC's enabled flag and handing the option to the
 * holder's callback.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckChangeListener3 implements CompoundButton.OnCheckedChangeListener {

    public final ItemViewHolder32 holder;
    public final FlagOptionC option;

    public CheckChangeListener3(ItemViewHolder32 holder, FlagOptionC option) {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Selection is updated first because enabled is read back from itemView, so the callback
        // always sees the new value.
        holder.itemView.setSelected(holder.binding.checkBox.isChecked());
        option.enabled = holder.itemView.isSelected();
        holder.callback.invoke(option);
    }
}
