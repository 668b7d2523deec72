/*
 * Watches list item events. When an event's exact class is in types, it triggers the ability's
 * controller and registers itself as a state observer. State changes and scrolling are ignored.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Reacts to item events whose class is one of the given types.
 */
public final class ItemTypeObserver implements LoadStateListener {
    public final List<Class<? extends RecyclerEvent<? extends CardItem4>>> types;
    public final UserCardAbility uca;

    public ItemTypeObserver(List<? extends Class<? extends RecyclerEvent<? extends CardItem4>>> list, UserCardAbility userCardAbility) {
        this.types = (List<Class<? extends RecyclerEvent<? extends CardItem4>>>) (List) list;
        this.uca = userCardAbility;
    }

    @Override
    public final void onStateChanged(LoadResult5 state) {
    }

    @Override
    public final void onItemChanged(RecyclerEvent<? extends Object> astRecyclerEvent) {
        // Classes are compared by equality, so an event whose class is a subclass of a listed type
        // does not match.
        if (types.contains(astRecyclerEvent.getClass())) {
            uca.getController().trigger();
            // Registration runs after the trigger, again on every matching event.
            uca.addStateObserver(this);
        }
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dy) {
    }
}
