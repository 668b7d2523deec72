/*
 * Owns the chip strip's data and its horizontal RecyclerView. It keeps a private copy of the given
 * strings, can put a string resource in front at index 0, and either attaches a ChipAdapter2 or
 * tells the existing adapter to redraw. The adapter and its holders read items, showAllItem and
 * selectedIndex directly from this object and lock on it, the same monitor setItems holds while
 * swapping the list. A null or empty list hides the view as GONE, and a later non-empty setItems
 * scrolls to the start and shows it again.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChipListController {
    public static final int FIRST_INDEX = 0;
    public final RecyclerView recyclerView;
    public final List<String> originalItems;
    /**
     * Mutable copy read by the adapter; it is null when no list was given, and it carries the
     * extra leading string when showAllItem is set.
     */
    public List<String> items;
    public boolean showAllItem;
    /**
     * Highlighted chip index; -1 matches no adapter position, so nothing is highlighted.
     */
    public int selectedIndex;
    public int previousIndex;
    public final Function1<String, Unit> onItemSelected;

    static {
        new EmailDomainSuggester();
    }

    public ChipListController(RecyclerView recyclerView, List<String> items, Function1<? super String, Unit> onItemSelected) {
        this.recyclerView = recyclerView;
        this.originalItems = items;
        this.onItemSelected = (Function1<String, Unit>) onItemSelected;
        
        if (items != null) {
            // Copying leaves the caller's list, still held in originalItems, untouched when the
            // leading string is inserted.
            ArrayList<String> copy = new ArrayList<>();
            copy.addAll(items);
            this.items = copy;
        }
        
        this.previousIndex = -1;
        this.selectedIndex = -1;
        
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        
        List<String> currentItems = this.items;
        if (currentItems != null && !currentItems.isEmpty()) {
            if (this.showAllItem) {
                List<String> list = this.items;
                String allStr = recyclerView.getContext().getString(R.string.fan);
                ListProtector.add(list, FIRST_INDEX, allStr);
            }
            
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(new ChipAdapter2(this));
                return;
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        
        // 8 is View.GONE, so an empty strip takes no layout space.
        ViewUtils5.setViewVisibility(recyclerView, 8);
    }
    
    public final void setItems(List<String> newItems) {
        synchronized(this) {
            ArrayList<String> list = null;
            if (newItems != null) {
                // Copied again, so inserting the leading string never alters newItems.
                list = new ArrayList<>(newItems);
            }
            this.items = list;
            
            if (list != null && !list.isEmpty()) {
                // 0 is View.VISIBLE; when the strip comes back from hidden, it starts at its first
                // chip.
                if (recyclerView.getVisibility() != 0) {
                    recyclerView.scrollToPosition(FIRST_INDEX);
                    ViewUtils5.setViewVisibility(recyclerView, 0);
                }
                
                if (showAllItem) {
                    String str = recyclerView.getContext().getString(R.string.fan);
                    // Shifts every real item one position right: [a, b] becomes [string, a, b],
                    // and getItemCount then reports 3.
                    this.items.add(FIRST_INDEX, str);
                }
                
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(new ChipAdapter2(this));
                } else {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else if (recyclerView.getVisibility() != 8) {
                ViewUtils5.setViewVisibility(recyclerView, 8);
            }
        }
    }
}
