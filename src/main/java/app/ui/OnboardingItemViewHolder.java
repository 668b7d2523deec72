/*
 * Holds the binding for one option row and sets the row's title label from its item and current
 * selection. The label and its color come from itemView.isSelected(), so the selected state must
 * be set before bindLabel runs; the adapter sets it just before each call.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class OnboardingItemViewHolder extends RecyclerView.ViewHolder {

    public final OnboardingItemBinding binding;
    public OnboardingItemViewHolder(OnboardingItemBinding binding) {
        // The binding's root view becomes this holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    // Shows the label that matches the current selection state, or hides it when there is none
    public final void bindLabel(OnboardingItem item) {
        // Selected rows use selectedLabel with the esh color attribute, and unselected rows use
        // unselectedLabel with the esm attribute.
        if (this.itemView.isSelected()) {
            if (item.selectedLabel != null) {
                Context context = this.itemView.getContext();
                if (context != null) {
                    Integer res = ThemeUtils.resolveColor(R.attr.esh, context);
                    // If the theme does not resolve the attribute, the text color stays as it was,
                    // possibly from an earlier bind in the other state.
                    if (res != null) {
                        int color = res;
                        this.binding.titleView.setTextColor(color);
                    }
                }
                this.binding.titleView.setText(item.selectedLabel);
                // The values 0 and 8 are View.VISIBLE and View.GONE, so a missing label removes
                // the title from the layout.
                ViewUtils2.setVisibility(this.binding.titleView, 0);
            } else {
                ViewUtils2.setVisibility(this.binding.titleView, 8);
            }
        } else {
            if (item.unselectedLabel != null) {
                Context context = this.itemView.getContext();
                if (context != null) {
                    Integer res = ThemeUtils.resolveColor(R.attr.esm, context);
                    if (res != null) {
                        int color = res;
                        this.binding.titleView.setTextColor(color);
                    }
                }
                this.binding.titleView.setText(item.unselectedLabel);
                ViewUtils2.setVisibility(this.binding.titleView, 0);
            } else {
                ViewUtils2.setVisibility(this.binding.titleView, 8);
            }
        }
    }
}
