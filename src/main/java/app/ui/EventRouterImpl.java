/*
 * Routes clicks from a two-level item list to registered item handlers. Both click paths scan the
 * handlers in registration order and pick the first one whose matches accepts the item. That
 * handler becomes currentHandler, and onBackPressed later forwards the back action to it. Handlers
 * must therefore be registered before clicks arrive, and a handler that matches broadly shadows
 * any registered after it. findHandler looks handlers up by type instead of by item.
 */
package app.ui;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EventRouterImpl implements EventRouter {
    public final ItemListController itemListController;
    /**
     * Insertion-ordered set, so lookup order equals registration order. Registering the same
     * handler again leaves its position unchanged.
     */
    public final Set<ItemHandler2> handlers = new LinkedHashSet<>();
    /**
     * The last handler that accepted a click. It stays null until the first matched click, and
     * until then back presses do nothing.
     */
    public ItemHandler2 currentHandler;

    public EventRouterImpl(ItemListControllerImpl itemListController) {
        this.itemListController = itemListController;
    }

    @Override
    public final void onSmallItemClicked(CallOptions callOptions, View view) {
        ItemHandler2 itemHandler;
        Iterator<ItemHandler2> iterator = this.handlers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                itemHandler = null;
                break;
            }
            ItemHandler2 handler = iterator.next();
            if (handler.matches(callOptions)) {
                itemHandler = handler;
                break;
            }
        }
        // An unmatched small item is only logged, and currentHandler keeps its previous value.
        if (itemHandler == null) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("onSmallItemClicked for '");
            sb.append((Object) callOptions.name);
            sb.append("' is not found");
            EditorErrorLogger.logError(StringBuilderPool.release(sb));
            return;
        }

        this.currentHandler = itemHandler;
        itemHandler.onSmallItemSelected();
    }

    @Override
    public final void registerHandler(ItemHandlerBase itemHandler) {
        this.handlers.add(itemHandler);
    }

    @Override
    public final <T extends ItemHandler2> T findHandler(Class<T> cls) {
        // Returns the first registered handler that is an instance of the class, so asking for a
        // supertype yields whichever matching subtype was registered first.
        for (ItemHandler2 handler : this.handlers) {
            if (cls.isInstance(handler)) {
                return (T) handler;
            }
        }
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("No handler found for class: ");
        sb.append(cls.getName());
        throw new IllegalArgumentException(StringBuilderPool.release(sb));
    }

    @Override
    public final void onBackPressed() {
        ItemHandler2 itemHandler = this.currentHandler;
        if (itemHandler != null) {
            itemHandler.onBack();
        }
    }

    @Override
    public final boolean handleItemClick(CallOptions callOptions, View view, Map<String, String> map) {
        ItemHandler2 itemHandler;
        Iterator<ItemHandler2> iterator = this.handlers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                itemHandler = null;
                break;
            }
            ItemHandler2 handler = iterator.next();
            if (handler.matches(callOptions)) {
                itemHandler = handler;
                break;
            }
        }
        // Returning false tells the caller that no handler took the item. Every matched path below
        // returns true.
        if (itemHandler == null) {
            return false;
        }

        this.currentHandler = itemHandler;
        // An item with sub-items is opened only if the handler agrees and a view is present;
        // otherwise it is removed from the list. For example, a matched item whose
        // shouldHandleClick is false is removed rather than opened. When the controller is null,
        // nothing happens but true is still returned.
        if (!callOptions.subItems.isEmpty()) {
            if (!itemHandler.shouldHandleClick(callOptions) || view == null) {
                ItemListController itemListController = this.itemListController;
                if (itemListController != null) {
                    itemListController.removeItem(callOptions);
                    return true;
                }
            } else {
                HandlerTracker tracker = itemHandler.getTracker();
                if (tracker != null) {
                    tracker.notifyClick();
                }
                itemHandler.handleClick(callOptions, view, map);
            }
            return true;
        }
        // Items without sub-items go straight to the handler, even when view is null. The tracker
        // is told before handleClick runs.
        HandlerTracker tracker2 = itemHandler.getTracker();
        if (tracker2 != null) {
            tracker2.notifyClick();
        }
        itemHandler.handleClick(callOptions, view, map);
        return true;
    }
}
