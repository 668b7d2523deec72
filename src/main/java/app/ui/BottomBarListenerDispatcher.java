/*
 * Acts as a single BottomBarListener that forwards each shown or hidden callback to every listener
 * in the component's listeners collection, in iteration order, with the same list.
 */
package app.ui;

import java.util.List;

// 封装监听器列表，EditorProBottomComponent向外分发回调
public final class BottomBarListenerDispatcher implements BottomBarListener {
    public final EditorProBottomComponent component;

    public BottomBarListenerDispatcher(EditorProBottomComponent editorProBottomComponent) {
        this.component = editorProBottomComponent;
    }

    @Override
    public final void onItemsShown(List<String> list) {
        // The collection is read at call time, so listeners registered after construction also
        // receive calls.
        for (BottomBarListener listener : this.component.listeners) {
            listener.onItemsShown(list);
        }
    }

    @Override
    public final void onItemsHidden(List<String> list) {
        for (BottomBarListener listener : this.component.listeners) {
            listener.onItemsHidden(list);
        }
    }
}
