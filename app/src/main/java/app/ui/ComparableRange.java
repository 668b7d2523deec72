/*
 * Declares a range over comparable values with inclusive start and end bounds and a membership
 * test.
 */
package app.ui;

public interface ComparableRange<T extends Comparable<? super T>> {
   boolean contains(T value);

   T getEndInclusive();

   T getStart();
}
