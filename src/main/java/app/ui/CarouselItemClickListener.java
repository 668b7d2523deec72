package app.ui;

import android.view.View;

import java.util.ArrayList;

// Listener for carousel item clicks
public final class CarouselItemClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is created. onClick checks it against the current item count,
     * because the list may have shrunk since then.
     */
    public final int position; // Item position
    public final CarouselAdapter adapter; // Adapter reference
    public final SlipEffect effect; // Effect data

    // Constructor
    public CarouselItemClickListener(int position, CarouselAdapter adapter, SlipEffect effect) {
        this.position = position;
        this.adapter = adapter;
        this.effect = effect;
    }

    // Handle item click event
    @Override
    public final void onClick(View view) {
        // Get the adapter items
        ArrayList items = (ArrayList) this.adapter.items;

        // Check if position is out of bounds
        if (this.position >= items.size()) {
            // A stale position is dropped silently rather than reported with an effect that no
            // longer matches the list.
            return;
        } else {
            // Log debug information
            CarouselUtilsKt.logDebug("CarouselRecyclerViewAdapter",
                    "on item click: position=" + this.position + " effect="
                    + SlipEffectUtils.getClassValue(this.effect).getName()
            );

            // Invoke the item click callback
            this.adapter.onItemClick.invoke(this.position, this.effect);
        }
    }
}
