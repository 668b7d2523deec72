/*
 * Base for a tree of incentive tasks, where each node wraps a data object, a status and listener
 * callbacks. Status is cached in a field, and while it is TASK_UNKNOWN, getStatus falls back to
 * the subclass's resolveStatus. updateStatus stores a changed status and notifies only this node's
 * listeners. Adding or clearing listeners on a node also applies to every current descendant, and
 * removeFromParent detaches a node from its parent's subTasks list.
 */
package app.ui;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * S is the concrete subclass, so subTasks holds nodes of the same kind as this one.
 */
public abstract class IncentiveTask<T, S extends IncentiveTask<T, S>> {
    public T data;
    public IncentiveTask<T, S> parent;
    public final List<Function1<IncentiveTask<T, S>, Unit>> listeners;
    public final String id;
    /**
     * Synchronized wrapper, so each single add or remove call locks on the list.
     */
    public final List<S> subTasks;
    public TaskStatus10 status;

    @StrategyMarker
    public final void clearListeners() {
        this.listeners.clear();
        for (S s : this.subTasks) {
            s.clearListeners();
        }
    }

    @StrategyMarker
    public abstract TaskStatus10 resolveStatus(T data);

    /**
     * A resolved status is not stored, so resolveStatus runs on every call until a concrete status
     * is set through updateStatus or the field.
     */
    public final TaskStatus10 getStatus() {
        if (this.status != TaskStatus10.TASK_UNKNOWN) {
            return this.status;
        }
        return resolveStatus(this.data);
    }

    public String getId() {
        return this.id;
    }

    /**
     * The listener is added to this node and to each current descendant, and with z true it is
     * also invoked once for each of them right away; nodes attached later do not receive it.
     */
    public final void addListener(Function1<? super IncentiveTask<T, S>, Unit> function1, boolean z) {
        ((List) this.listeners).add(function1);
        if (z) {
            function1.invoke(this);
        }
        for (S s : this.subTasks) {
            s.addListener(function1, z);
        }
    }

    public void updateStatus(TaskStatus10 taskStatus10) {
        // Setting the same status again triggers no notification.
        if (taskStatus10 != this.status) {
            this.status = taskStatus10;
            notifyListeners();
        }
    }

    public final void removeFromParent() {
        // Listeners are dropped first, for this node and its subtree.
        clearListeners();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("remove id=");
        newBuilder.append(getId());
        newBuilder.append(", parent id=");
        IncentiveTask<T, S> incentiveTask = this.parent;
        Integer num = null;
        newBuilder.append(incentiveTask != null ? incentiveTask.getId() : null);
        newBuilder.append(", subTask size = ");
        IncentiveTask<T, S> incentiveTask2 = this.parent;
        if (incentiveTask2 != null) {
            List<S> list = incentiveTask2.subTasks;
            if (list != null) {
                num = Integer.valueOf(list.size());
            }
        }
        newBuilder.append(num);
        Logger26.log("IncentiveDebug", StringBuilderUtils.buildString(newBuilder));
        IncentiveTask<T, S> incentiveTask3 = this.parent;
        if (incentiveTask3 != null) {
            List<S> list2 = incentiveTask3.subTasks;
            if (list2 != null) {
                // Removal compares this node against the parent's entries using equals.
                MapUtils7.asMutableList(list2).remove(this);
            }
        }
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("after remove subTask size = ");
        IncentiveTask<T, S> incentiveTask4 = this.parent;
        List<S> list3;
        Integer num2;
        if (incentiveTask4 == null || (list3 = incentiveTask4.subTasks) == null) {
            num2 = null;
        } else {
            num2 = Integer.valueOf(list3.size());
        }
        newBuilder2.append(num2);
        Logger26.log("IncentiveDebug", StringBuilderUtils.buildString(newBuilder2));
        // Cleared last because both log lines above read the parent.
        this.parent = null;
    }

    public IncentiveTask(T t) {
        this.data = t;
        // Id is the boot-elapsed millisecond reading at construction time.
        this.id = String.valueOf(SystemClock.elapsedRealtime());
        this.status = TaskStatus10.TASK_UNKNOWN;
        this.listeners = new ArrayList();
        this.subTasks = Collections.synchronizedList(new ArrayList());
    }

    public synchronized void notifyListeners() {
        // Iterate over a copy so listeners may modify the list while being notified
        ArrayList<Function1<IncentiveTask<T, S>, Unit>> arrayList = new ArrayList<>();
        arrayList.addAll(this.listeners);
        for (Function1<IncentiveTask<T, S>, Unit> function1 : arrayList) {
            function1.invoke(this);
        }
    }
}
