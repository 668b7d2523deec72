/*
 * Holds one mutable static count that every user of the class shares, plus a singleton INSTANCE;
 * it has no methods.
 */
package app.ui;

public final class DraftCounter {
   public static int count;
   public static final DraftCounter INSTANCE = new DraftCounter();
}
