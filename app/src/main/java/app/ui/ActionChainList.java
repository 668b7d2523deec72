/*
 * Keeps an ordered list of integer action codes and narrows the Object-typed lookups (contains,
 * indexOf, lastIndexOf, remove) to Integer overloads that defer to ArrayList. On report it sends
 * the whole list as one comma-joined string to EventTracker43 and then empties it. Callers append
 * codes with the inherited add and call report once per chain.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class ActionChainList extends ArrayList<Integer> {
    public boolean contains(Integer element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object element) {
        // Non-Integer arguments are answered without searching, because the list only holds
        // Integer values.
        if (!(element instanceof Integer)) {
            return false;
        } else {
            return this.contains((Integer)element);
        }
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Integer element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        } else {
            return this.indexOf((Integer)element);
        }
    }

    public int lastIndexOf(Integer element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        } else {
            return this.lastIndexOf((Integer)element);
        }
    }

    public final Integer removeByIndex(int index) {
        return this.removeAt(index);
    }

    public boolean remove(Integer element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object element) {
        // A null argument still reaches the Integer overload, so ArrayList removes a stored null
        // if there is one; any other non-Integer returns false.
        return element != null && !(element instanceof Integer) ? false : this.remove((Integer) element);
    }

    public Integer removeAt(int index) {
        return super.remove(index);
    }
    public final void report() {
        String actionChain = this.toString();
        EventTracker43.trackEventAll("internal_share_action_chain", MapUtils.mapOf(new Pair<>("action_chain", actionChain)));
        // Clearing after sending means the next report carries only the codes added since this
        // one.
        this.clear();
    }
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public String toString() {
        Iterator iterator = this.iterator();
        if (!iterator.hasNext()) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder().append(((Number)iterator.next()).intValue());

            while(iterator.hasNext()) {
                buffer.append(',');
                buffer.append(((Number)iterator.next()).intValue());
            }

            return buffer.toString();
        }
    }
}
