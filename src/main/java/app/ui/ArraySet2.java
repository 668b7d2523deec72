/*
 * Keeps a set as two parallel arrays, element hashes in hashes and elements in array, with the
 * first size slots in use. Lookup, add and remove all go through TrieIndexSearch.indexOf. It
 * returns the slot of a match, or a negative value that is the bitwise complement of the slot to
 * insert at. add and removeAt then shift the tail of both arrays by one slot, growing or shrinking
 * them as needed. Each mutating step compares size before and after, and throws
 * ConcurrentModificationException when it changed during the call.
 */
package app.ui;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet2<E> implements Collection<E>, Set<E>, MutableSetCompat, SetMarker {
    /**
     * Hash of the element in the same slot of array; slots from size upward are not part of the
     * set.
     */
    public int[] hashes = EmptyArrays.EMPTY_INTS;
    public Object[] array =  EmptyArrays.EMPTY_OBJECTS;
    /**
     * Number of slots in use; it bounds the scans below and is the insert limit for add.
     */
    public int size = 0;

    public ArraySet2() {
      this(0);
    }

    /**
     * A capacity of zero or below keeps the shared empty arrays, so the first add allocates 4
     * slots.
     */
    public ArraySet2(int capacity) {
      if (capacity > 0) {
        this.hashes = new int[capacity];
        this.array = new Object[capacity];
      }
    }

    /**
     * Removes and returns the element at index, which must be below size. Later entries shift down
     * one slot in both arrays to close the gap. A set with one entry or fewer is reset through
     * clear instead.
     */
    public final E removeAt(int index) {
      int oldSize = this.size;
      Object[] arr = this.array;
      Object oldValue = arr[index];
      if (oldSize <= 1) {
        // Now empty.
        this.clear();
      } else {
        int newSize = oldSize - 1;
        int hashesLen = this.hashes.length;
        int[] oldHashes = this.hashes;
        final int minCap = 8;
        // Shrinks when there are more than 8 slots and under a third are used. For 30 slots and 9
        // entries, 9 < 10, so the new capacity is 9 + 4 = 13; with 8 or fewer entries it becomes
        // 8.
        if (hashesLen > minCap && oldSize < hashesLen / 3) {
          // Shrink the arrays.
          int n = oldSize > minCap ? oldSize + (oldSize >> 1/* 0.5 */) : minCap;
          this.hashes = new int[n];
          this.array = new Object[n];
          if (index > 0) {
            // Copy only if there are entries before the removed index.
            ArrayCopyHelper.copyIntsInto(oldHashes, this.hashes, 0, index, 6);
            ArrayCopyHelper.copyObjectsInto(arr, this.array, 0, index, 6);
          }
          if (index < newSize) {
            // Copy only if there are entries after the removed index.
            System.arraycopy(oldHashes, index + 1, this.hashes, index, newSize - index);
            System.arraycopy(arr, index + 1, this.array, index, newSize - index);
          }
        } else {
          if (index < newSize) {
            // Move old entries by one slot
            System.arraycopy(oldHashes, index + 1, oldHashes, index, newSize - index);
            System.arraycopy(this.array, index + 1, this.array, index, newSize - index);
          }
          // Clear the last element.
          this.array[newSize] = null;
        }
        // Check if the operation was valid.
        if (oldSize != this.size) {
          // Operation not valid due modification of the array during the operation.
          throw new ConcurrentModificationException();
        }

        this.size = newSize;
      }
      return (E) oldValue;
    }

    @Override
    public final boolean add(E value) {
      // Returns false when an equal element is already present; null is stored with hash 0.
      int o;
      int hash = 0;
      if (value == null) {
        o = TrieIndexSearch.indexOf(this, null, 0);
      } else {
        hash = value.hashCode();
        o = TrieIndexSearch.indexOf(this, value, hash);
      }
      if (o >= 0) {
        // The entry already exists.
        return false;
      }
      // Insert to index.
      int index = ~o;
      // When full, capacity grows by half from 8 entries on (8 becomes 12), to 8 from 4 to 7
      // entries, and to 4 below that, so an empty set starts at 4 slots.
      int oldSize = this.size;
      // Resize?
      if (oldSize >= this.hashes.length) {
        // Resize needed.
        int n = oldSize >= 8 ? oldSize + (oldSize >> 1 /* 0.5 */) : (oldSize >= 4 ? 8 : 4);
        // Keep the old arrays for copying.
        int[] oldHashes = this.hashes;
        Object[] oldArray = this.array;
        // Create the new arrays.
        this.hashes = new int[n];
        this.array = new Object[n];
        // Verify that the size of the collection wasn't changed during the operation.
        if (oldSize != this.size) {
          throw new ConcurrentModificationException();
        }
        // Copies every old slot into the front of the new arrays before the tail is shifted.
        if (this.hashes.length != 0) {
          // Copy the old data.
          ArrayCopyHelper.copyIntsInto(oldHashes, this.hashes, 0, oldHashes.length, 6);
          ArrayCopyHelper.copyObjectsInto(oldArray, this.array, 0, oldArray.length, 6);
        }
      }
      // Shift items forward in index.
      if (index < oldSize) {
        // Opens slot index by moving entries index to oldSize - 1 up one place in both arrays;
        // capacity is at least oldSize + 1 here.
        System.arraycopy(this.hashes, index, this.hashes, index + 1, oldSize - index);
        System.arraycopy(this.array, index, this.array, index + 1, oldSize - index);
      }
      // Make sure that the size is unchanged and the index fits.
      if (oldSize != this.size || index >= this.hashes.length) {
        throw new ConcurrentModificationException();
      } else {
        // Success. Add the item.
        this.hashes[index] = hash;
        this.array[index] = value;
        this.size = oldSize + 1;
        return true;
      }
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
      // Sizes the arrays once for the case where every incoming element is new, so the adds below
      // do not regrow; duplicates just leave spare slots. The result is true when at least one
      // element was added.
      int n = this.size + collection.size();
      int oldSize = this.size;
      // Expand array capacity up front.
      if (this.hashes.length < n) {
        int[] oldHashes = this.hashes;
        Object[] oldArray = this.array;
        this.hashes = new int[n];
        this.array = new Object[n];
        if (oldSize > 0) {
          // Old array contains data.
          // Copy the old data.
          ArrayCopyHelper.copyIntsInto(oldHashes, this.hashes, 0, oldSize, 6);
          ArrayCopyHelper.copyObjectsInto(oldArray, this.array, 0, this.size, 6);
        }
      }
      // Check if the size changed during the operation.
      if (this.size != oldSize) {
        // Either something was added or removed
        throw new ConcurrentModificationException();
      }
      // Add all entries and note whether any was added.
      boolean changed = false;
      Iterator<? extends E> iterator = collection.iterator();
      while (iterator.hasNext()) {
        E element = iterator.next();
        changed |= this.add(element);
      }
      return changed;
    }

    @Override
    public final void clear() {
      // Change array instances.
      if (this.size != 0) {
        // Swaps in the shared empty arrays, so capacity is released; an already empty set keeps
        // its current arrays.
        this.hashes = EmptyArrays.EMPTY_INTS;
        this.array = EmptyArrays.EMPTY_OBJECTS;
        this.size = 0;
      }
      // Post operation check.
      if (this.size != 0) {
        // Size changed during the operation. Modification not allowed.
        throw new ConcurrentModificationException();
      }
    }

    @Override
    public final boolean contains(Object value) {
        return this.indexOf(value) >= 0;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        Iterable<Object> iterable = (Iterable<Object>) collection;
        for (Object element : iterable) {
            if (!this.contains(element)) {
              // Entry not found.
              return false;
            }
        }
        // All entries found.
        return true;
    }

    @Override
    public final boolean equals(Object other) {
      // Equal to any Set of the same size that contains each of this set's elements. A
      // NullPointerException or ClassCastException from the other set's contains counts as not
      // equal.
      if (this != other) {
        boolean value = false;

        if (other instanceof Set) {
          if (this.size == ((Set<?>) other).size()) {
            try {
              int i = this.size;
              for (int index = 0; index < i; ++index) {
                Object element = this.array[index];
                if (!((Set) other).contains(element)) {
                  return false;
                }
              }
                value = true;
            } catch (NullPointerException | ClassCastException e) {
              value = false;
            }
            return value;
          }
        }

        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Sum of the stored hashes, with null counted as 0, so slot order does not affect the result
      // and overflow just wraps.
      var hashes = this.hashes;
      int result = 0;
      int count = this.size;
      for (int index = 0; index < count; ++index) {
        var hash = hashes[index];
        result += hash;
      }
      return result;
    }

    /**
     * Returns the slot of key, or a negative value when it is absent; null is searched with hash
     * 0.
     */
    public final int indexOf(Object key) {
      if (key == null) {
        return TrieIndexSearch.indexOf(this, null, 0);
      } else {
        int hash = key.hashCode();
        return TrieIndexSearch.indexOf(this, key, hash);
      }
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator<E> iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object value) {
      int index = this.indexOf(value);
      if (index >= 0) {
        this.removeAt(index);
        return true;
      }
      return false;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
      boolean changed = false;
      // Removes the collection's elements one at a time; true when any removal happened.
      Iterable iterable = (Iterable)collection;
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        changed |= this.remove(element);
      }
      return changed;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
      boolean changed = false;
      // Walks from the last slot down, so each removeAt only shifts entries already checked and
      // none is skipped.
      for (int i = this.size - 1; -1 < i; --i) {
        if (!ListUtils17.containsElement(collection, this.array[i])) {
          this.removeAt(i);
          changed = true;
        }
      }
      return changed;
    }

    @Override
    public final int size() {
      return this.size;
    }

    @Override
    public final Object[] toArray() {
      // Copies exactly the used slots, so spare capacity never appears in the result.
      RangeChecks.checkToIndex(this.size, this.array.length);
      return Arrays.copyOfRange(this.array, 0, this.size);
    }

    @Override
    public final <T> T[] toArray(T[] destination) {
      // A short destination is replaced by a new array of its component type, sized to fit. A
      // longer one gets null right after the last copied element.
      if (destination.length < this.size) {
        destination = (T[]) Array.newInstance(destination.getClass().getComponentType(), this.size);
      } else if (destination.length > this.size) {
        destination[this.size] = null;
      }
      System.arraycopy(this.array, 0, destination, 0, this.size);
      return destination;
    }

    @Override
    public final String toString() {
      if (this.isEmpty()) {
        return "{}";
      }
      // Starts with room for about 14 characters per element.
      StringBuilder buffer = new StringBuilder(this.size * 14);
      buffer.append('{');
      int i = 0;
      for (int count = this.size; i < count; ++i) {
        if (i > 0) {
          buffer.append(", ");
        }
        Object element = this.array[i];
        // An element that is this set itself prints as a marker, which avoids endless recursion
        // through toString.
        if (element != this) {
          buffer.append(element);
        } else {
          buffer.append("(this Set)");
        }
      }
      buffer.append('}');
      return buffer.toString();
    }

}
