/*
 * Record of one pipeline request, shared across threads. It holds a name, a string-keyed attribute
 * map, parent and child traces, and two key lists tracking which steps have started and which are
 * pending. The volatile flags active (true at construction) and finished back isValid and
 * isIgnored. Mutators and list readers synchronize on the instance, so a child's key moves from
 * pending to started in one step.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PipelineRequestImpl implements ScheduleItem {

    public final CopyOnWriteArrayList<RequestTrace> children;
    public final ConcurrentMap<String, Object> attributes;
    public final CopyOnWriteArrayList<String> startKeys;
    public final CopyOnWriteArrayList<String> pendingKeys;
    public final String name;
    public RequestTrace parent;
    public volatile boolean finished;
    public volatile boolean active;

    public PipelineRequestImpl(String str) {
        this.name = str;
        this.attributes = new ConcurrentHashMap<>();
        this.children = new CopyOnWriteArrayList<>();
        this.startKeys = new CopyOnWriteArrayList<>();
        this.pendingKeys = new CopyOnWriteArrayList<>();
        this.active = true;
    }

    @Override
    public String getName() {
        // A null name reads as 'unknown', so getName never returns null.
        return this.name == null ? "unknown" : this.name;
    }

    @Override
    public boolean isValid() {
        return this.active;
    }

    @Override
    public boolean isIgnored() {
        return finished;
    }

    @Override
    public synchronized <Type> Type getExtra(String str) {
        Object obj = this.attributes.get(str);
        // Unchecked cast. A wrong type fails at the caller's assignment, not here, and a missing
        // key gives null.
        return obj == null ? null : (Type) obj;
    }

    @Override
    public void setAttribute(Object obj, String str) {
        synchronized (this) {
            // ConcurrentHashMap rejects null values, so null means remove the key.
            if (obj == null) {
                this.attributes.remove(str);
            } else {
                this.attributes.put(str, obj);
            }
        }
    }

    @Override
    public synchronized void addPendingStep(PipelineHandler pipelineHandler) {
        // Pending entries are the handler's toString. addChild removes the entry equal to the
        // child's key.
        this.pendingKeys.add(pipelineHandler.toString());
    }

    @Override
    public void deactivate() {
        this.active = false;
    }

    @Override
    public void markFinished() {
        finished = true;
    }

    @Override
    public void setParent(RequestTrace requestTrace) {
        this.parent = requestTrace;
    }

    @Override
    public RequestTrace getParent() {
        return this.parent != null ? this.parent.copy() : null;
    }

    @Override
    public synchronized void addChild(RequestTrace requestTrace) {
        this.children.add(requestTrace);
        this.startKeys.add(requestTrace.key);
        // Removes only the first equal entry. For example, pending [a, a] and child key a leave
        // pending [a] and started [a].
        this.pendingKeys.remove((Object) requestTrace.key);
    }

    @Override
    public synchronized List<RequestTrace> getDependencies() {
        return ListUtils17.toList(this.children);
    }

    @Override
    public synchronized List<String> getStartKeys() {
        return ListUtils17.toList(this.startKeys);
    }

    @Override
    public synchronized List<String> getEndKeys() {
        return ListUtils17.toList(this.pendingKeys);
    }
}
