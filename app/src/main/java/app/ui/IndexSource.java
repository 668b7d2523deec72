/*
 * Declares a source object plus four methods that each turn an int into another int.
 */
package app.ui;

public interface IndexSource {
   Object getSource();

   int resolveFirst(int value);

   int resolveLast(int value);

   int resolveNext(int value);

   int resolvePrevious(int value);
}
