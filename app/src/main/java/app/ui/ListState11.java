package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a list view, changed in place: submitted whole, or added, inserted, replaced and
 * removed one by one or by range. A submit's callback runs once the new items stand.
 */
public class ListState11<T> {
    private final List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public List<T> getList() {
        return items;
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void submitList(List<? extends T> newItems, Runnable committed) {
        setItems(newItems);
        if (committed != null) {
            committed.run();
        }
    }

    public void refreshData(List<? extends T> newItems, Runnable committed) {
        submitList(newItems, committed);
    }

    public static <T> void submit(ListState11<T> state, T item) {
        state.items.add(item);
    }

    public static <T> void add(ListState11<T> state, T item) {
        state.items.add(item);
    }

    public static <T> void append(ListState11<T> state, T item) {
        state.items.add(item);
    }

    public static <T> void insertAt(ListState11<T> state, int index, T item) {
        state.items.add(index, item);
    }

    public static <T> void prepend(ListState11<T> state, int index, List<? extends T> newItems) {
        state.items.addAll(index, newItems);
    }

    /** The list becomes the one item. */
    public static <T> void replaceWith(ListState11<T> state, T item) {
        state.items.clear();
        state.items.add(item);
    }

    /** The {@code count} items from {@code start} give way to {@code newItems}. */
    public static <T> void updateItems(ListState11<T> state, int start, int count, List<? extends T> newItems) {
        state.items.subList(start, start + count).clear();
        state.items.addAll(start, newItems);
    }

    public static <T> void removeItemAt(ListState11<T> state, int index) {
        state.items.remove(index);
    }

    public static <T> void remove(ListState11<T> state, T item) {
        state.items.remove(item);
    }

    public static <T> void removeItem(ListState11<T> state, T item) {
        state.items.remove(item);
    }
}
