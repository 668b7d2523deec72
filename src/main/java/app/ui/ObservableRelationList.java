/*
 * A List backed by an internal copy-on-write list that, through its EventHub base, emits itself to
 * observers after addAll at an index, clear and set. Reads such as get, contains and the iterators
 * go straight to the backing list. remove(int) and size() both treat this object as a
 * FriendsDataSource, so those calls only work on instances of that type.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableRelationList<V> extends EventHub<List<? extends V>> implements List<V>, MutableListMarker {
    public final List<V> list;

    public ObservableRelationList(int ignored) {
        // Each instance starts with an empty copy-on-write list, so iterators see a snapshot and
        // never fail on concurrent changes.
        this.list = new CopyOnWriteArrayList<>();
    }

    @Override
    public final boolean addAll(int index, Collection<? extends V> collection) {
        boolean addAll = this.list.addAll(index, collection);
        // The emit runs whether or not anything was inserted, so observers are notified even for
        // an empty collection.
        emit(this);
        return addAll;
    }

    @Override
    public final void clear() {
        this.list.clear();
        emit(this);
    }

    @Override
    public boolean contains(Object element) {
        return this.list.contains(element);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return this.list.containsAll(collection);
    }

    @Override
    public final V get(int index) {
        // Indexed reads and writes go through ListProtector rather than calling the list directly.
        return ListProtector.get(this.list, index);
    }

    @Override
    public int indexOf(Object element) {
        return this.list.indexOf(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        return this.list.iterator();
    }

    @Override
    public int lastIndexOf(Object element) {
        return this.list.lastIndexOf(element);
    }

    @Override
    public final ListIterator<V> listIterator() {
        return this.list.listIterator();
    }

    @Override
    public final ListIterator<V> listIterator(int index) {
        return this.list.listIterator(index);
    }

    @Override
    public final V remove(int index) {
        // Looks up the element at index and hands it to remove(Object) on this object as a
        // FriendsDataSource; if this is not one, the cast throws ClassCastException.
        FriendsDataSource friendsDataSource = (FriendsDataSource) this;
        Object element = friendsDataSource.get(index);

        friendsDataSource.remove(element);

        return (V) element;

    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return this.list.retainAll(collection);
    }

    @Override
    public final V set(int index, V v) {
        // Observers get the list after the replacement; the returned value is the element that was
        // there before.
        Object set = ListProtector.set(this.list, index, v);
        emit(this);
        return (V) set;
    }

    @Override
    public final int size() {
        // Size comes from FriendsDataSourceUtils.getItems rather than from the backing list.
        return FriendsDataSourceUtils.getItems((FriendsDataSource) this).size();
    }

    @Override
    public final List<V> subList(int fromIndex, int toIndex) {
        // Returns a view of the backing list, not a copy.
        return this.list.subList(fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms pass this object, not the backing list, to CollectionArrays.
        return CollectionArrays.toArray(this);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return (T[]) CollectionArrays.toArray(this, array);
    }
}
