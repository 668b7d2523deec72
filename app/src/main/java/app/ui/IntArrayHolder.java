/*
 * A mutable box holding one publicly writable int array reference, initially null.
 */
package app.ui;

public final class IntArrayHolder {
   public int[] values;
}
