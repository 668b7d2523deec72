package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

// Debounce click events for items in a carousel
public final class ItemClickDebouncer extends DebouncedClickListener9 {
    public final CarouselAdapter adapter; // Adapter
    /**
     * index picks the entry in adapter.displayItems at click time, so a changed list yields
     * whatever item now sits there. position is only forwarded to that item's click listener.
     */
    public final int index; // Item index
    public final int position; // Click position

    // Constructor
    public ItemClickDebouncer(CarouselAdapter adapter, int index, int position) {
        super(300L);
        this.adapter = adapter;
        this.index = index;
        this.position = position;
    }

    // Handle debounced click event
    @Override
    public final void onDebouncedClick(View view) {
        // Check if view is not null
        if (view != null) {
            // Get the CarouselItem3 using the provided index
            CarouselItem3 item = (CarouselItem3)ListProtector.get(this.adapter.displayItems, this.index);

            // Call the click listener's invoke method with the specified position
            item.getClickListener().invoke(this.position);
        }
    }
}
