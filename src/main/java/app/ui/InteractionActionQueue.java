/*
 * Adds callbacks to a shared WidgetLoadQueue, grouping them in the queue's map by load priority.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractionActionQueue {
    public final WidgetLoadQueue callbackMap;
    public final LoadPriority2 scene;
    public final LoadGroup loadGroup;

    public static void enqueue(InteractionActionQueue queue, Function0 callback) {
        LoadPriority2 scene = queue.scene;
        // A queue built without a priority files its callbacks under P2.
        if (scene == null) {
            queue.callbackMap.getClass();
            scene = LoadPriority2.P2;
        }

        WidgetLoadQueue map = queue.callbackMap;
        List list = map.callbacks.get(scene);
        // The first callback for a priority starts a one-element list, and later ones append to
        // it; for example, two enqueues under P2 give a list of two.
        if (list != null) {
            list.add(callback);
        } else {
            Function0[] arr = new Function0[1];
            arr[0] = callback;
            List list2 = ListUtils16.listOf(arr);
            map.callbacks.put(scene, list2);
        }
    }

    public InteractionActionQueue(WidgetLoadQueue callbackMap, LoadPriority2 scene, LoadGroup loadGroup) {
        this.callbackMap = callbackMap;
        this.scene = scene;
        this.loadGroup = loadGroup;
    }
}
