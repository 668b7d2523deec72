/*
 * Groups components that share one lifecycle so they attach, detach, host-bind and reset together.
 * A child's view id sits at the same index in viewIds as the child in children, and attach uses
 * that id to pick the view each child receives. bindHost and onReset reach only children that also
 * implement Resettable2.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

/**
 * 同生命周期的组件组合。
 * <p>
 * 负责批量 attach/detach/reset。
 */
public final class ComponentGroup implements Component3, Resettable2 {

    /**
     * Parallel to viewIds, so index i in one list matches index i in the other; addChild grows
     * both together.
     */
    public final ArrayList<Component3> children = new ArrayList<>();
    public final ArrayList<Integer> viewIds = new ArrayList<>();
    public boolean attached;

    /**
     * 添加一个组件。
     *
     * @param component 待添加的组件
     */
    public void addChild(Component3 component) {
        children.add(component);
        // A zero id means the child gets the group's root view itself.
        viewIds.add(0);
    }

    /**
     * 向所有实现 {@link Resettable2} 的子组件绑定宿主。
     */
    @Override
    public void bindHost(FeedHostHolder holder, PlayerHostContext ctx) {
        for (Component3 component : children) {
            if (component instanceof Resettable2) {
                ((Resettable2) component).bindHost(holder, ctx);
            }
        }
    }

    /**
     * 组件整体 attach；视图 ID 为 0 时直接使用根视图。
     */
    @Override
    public void attach(FeedMarker2 marker, View root, PlayerHostContext ctx) {
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Integer id = ListProtector.get(viewIds, i);
            // Example: id 0 passes root unchanged; id 7 would pass root.findViewById(7), which is
            // null when no such descendant exists.
            if (id != null && id == 0) {
                ListProtector.get(children, i).attach(marker, root, ctx);
            } else {
                ListProtector.get(children, i).attach(marker, root.findViewById(ListProtector.get(viewIds, i)), ctx);
            }
        }
        attached = true;
    }

    /**
     * 组件整体 detach。
     */
    @Override
    public void detach() {
        // Children are detached only after an attach, so a second detach call does nothing.
        if (attached) {
            for (Component3 child : children) {
                child.detach();
            }
            attached = false;
        }
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    /**
     * 重置所有实现 {@link Resettable2} 的子组件。
     */
    @Override
    public void onReset() {
        for (Component3 component : children) {
            if (component instanceof Resettable2) {
                ((Resettable2) component).onReset();
            }
        }
    }
}
