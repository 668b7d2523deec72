/*
 * ArrayList of Aweme items, copied from a given list, whose changes go through an owning
 * AwemeCollector. Insertion at an index, removal by index, removeAll and removal through the
 * iterator are passed to the owner's insertAweme or removeAweme rather than changing this list
 * directly. Lookups and size read the list's own contents, and the Object overloads screen out
 * non-Aweme arguments before calling the typed overloads.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AwemeTrackedList extends ArrayList<Aweme> {

    @Override
    public Iterator<Aweme> iterator() {
        Iterator<Aweme> base = super.iterator();
        return new AwemeRemovingIterator(base, this.owner);
    }

    public int getSize() {
        return super.size();
    }

    public boolean contains(Aweme aweme) {
        return super.contains(aweme);
    }

    public int indexOf(Aweme aweme) {
        return super.indexOf(aweme);
    }

    public int lastIndexOf(Aweme aweme) {
        return super.lastIndexOf(aweme);
    }

    public Aweme removeAt(int index) {
        Aweme aweme = this.get(index);
        // The element is read first, so get throws IndexOutOfBoundsException for a bad index
        // before the owner is called.
        this.owner.removeAweme(aweme);
        return aweme;
    }

    public boolean remove(Aweme aweme) {
        // Unlike removeAt and removeAll, this removes straight from the list and does not call the
        // owner.
        return super.remove(aweme);
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        for (Aweme aweme : (Collection<Aweme>) (Collection) elements) {
            owner.removeAweme(aweme);
        }
        // The result is true for any non-empty argument, whatever the owner did with each element.
        return !elements.isEmpty();
    }

    public AwemeTrackedList(List<? extends Aweme> list, AwemeCollector owner) {
        super(list);
        this.owner = owner;
    }

    @Override
    public void add(int index, Aweme element) {
        owner.insertAweme(index, element);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Aweme)) {
            return false;
        }
        // The cast makes Java pick the contains(Aweme) overload; without it the call would resolve
        // back to this method and recurse.
        return this.contains((Aweme) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Aweme)) {
            return -1;
        }
        return this.indexOf((Aweme) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Aweme)) {
            return -1;
        }
        return this.lastIndexOf((Aweme) element);
    }

    @Override
    public final Aweme remove(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Aweme)) {
            return false;
        }
        return this.remove((Aweme) element);
    }

    public final AwemeCollector owner;

    public static final int $stable = 8;
}
