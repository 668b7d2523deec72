/*
 * Keeps an enabled state (a flag and optional LiveEnableSource list) and a list state (items and
 * extra items), and turns each StateEvent into calls on an optional ItemListener. dispatch first
 * maps a ListsEvent or EffectListEvent to a new state object, then stores it and notifies the
 * listener; any other event type throws NoWhenBranchException. A null listener still lets state
 * update but suppresses all notifications. How list events are presented depends on sources stored
 * by earlier effect events, so event order matters.
 */
package app.ui;

import java.util.List;

public final class PlaybackStateMachine {

    /**
     * Last enabled state; its sources decide how later list events are presented.
     */
    public EnabledState currentState;
    public ListState2 listState;
    /**
     * Optional receiver of notifications; it may stay null.
     */
    public ItemListener listener;

    // PlaybackStateMachine构造器
    public PlaybackStateMachine() {
        // Starts with EnabledState(0) and a list state whose items and extra items are both null.
        this.currentState = new EnabledState(0);
        this.listState = new ListState2(null, null);
    }

    public final void dispatch(StateEvent event) {
        GestureState2 nextState;

        // 作为对输入的回应，将事件分派到对应的处理程序上，根据不同的事件类型做出不同的处理，
        // 并根据事件内容更新当前状态，如列表状态和播放状态。
        if (event instanceof ListsEvent) {
            ListsEvent listsEvent = (ListsEvent) event;
            List<PlayableItem> items = listsEvent.items;
            List<PlayableItem> extraItems = listsEvent.extraItems;
            nextState = new ListState2(items, extraItems);
        } else if (event instanceof EffectListEvent) {
            EnabledState queuingState = this.currentState;
            EffectListEvent effectListEvent = (EffectListEvent) event;
            // Only the value 1 enables; 0 or any other value disables.
            boolean enabled = effectListEvent.enabled == 1;
            List<LiveEnableSource> sources = effectListEvent.sources;
            // A null source list keeps the current sources, so an event can change only the flag.
            if (sources == null) {
                sources = queuingState.sources;
            }
            nextState = new EnabledState(enabled, sources);
        } else {
            throw new NoWhenBranchException();
        }

        // 根据状态更新情况对ItemListener进行调用。
        boolean z = nextState instanceof EnabledState;
        if (z) {
            EnabledState newState = (EnabledState) nextState;
            this.currentState = newState;
            // Disabled: hide is called with a null list.
            if (!newState.enabled) {
                ItemListener itemListener = this.listener;
                if (itemListener != null) {
                    itemListener.hideItems(null);
                }
            } else {
                List<LiveEnableSource> sources2 = newState.sources;
                if (sources2 != null) {
                    // Enabled, but if any source reports not enabled, items are hidden and resume
                    // is skipped. Example: sources [on, off] hide; [on, on] or a null list resume.
                    for (LiveEnableSource source : sources2) {
                        if (!source.isEnable()) {
                            ItemListener itemListener2 = this.listener;
                            if (itemListener2 != null) {
                                itemListener2.hideItems(null);
                            }
                            return;
                        }
                    }
                }
                ItemListener itemListener3 = this.listener;
                if (itemListener3 != null) {
                    itemListener3.resume();
                }
            }
        } else if (nextState instanceof ListState2) {
            ListState2 listState2 = (ListState2) nextState;
            // Sources come from the stored enabled state, not from this event.
            List<LiveEnableSource> sources3 = this.currentState.sources;
            // First source that is not enabled, if any.
            LiveEnableSource disabledSource = null;
            if (sources3 != null) {
                for (LiveEnableSource source : sources3) {
                    if (!source.isEnable()) {
                        disabledSource = source;
                        break;
                    }
                }
            }

            // The new list state is stored before any notification, even when none follows.
            this.listState = listState2;
            List<PlayableItem> items2 = listState2.items;
            // With a disabled source, non-null items, even an empty list, are added rather than
            // shown; null items fall through to the hide and refresh path.
            if (disabledSource != null) {
                if (items2 != null) {
                    ItemListener itemListener4 = this.listener;
                    if (itemListener4 != null) {
                        itemListener4.addItems(items2);
                    }
                    return;
                }
            } else if (items2 != null && !items2.isEmpty()) {
                ItemListener itemListener5 = this.listener;
                if (itemListener5 != null) {
                    itemListener5.showItems(items2);
                }
                return;
            }
            // Fallback: extra items are hidden and then refreshed, in that order.
            List<PlayableItem> extraItems2 = listState2.extraItems;
            ItemListener itemListener6 = this.listener;
            if (itemListener6 != null) {
                itemListener6.hideItems(extraItems2);
            }
            ItemListener itemListener7 = this.listener;
            if (itemListener7 != null) {
                itemListener7.refreshItems(extraItems2);
            }
        } else {
            throw new NoWhenBranchException();
        }
    }


}
