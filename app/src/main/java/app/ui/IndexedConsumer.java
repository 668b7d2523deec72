/*
 * Callback contract that receives each item together with its integer index.
 */
package app.ui;

public interface IndexedConsumer<T> {
  void accept(int index, T item);
}
