/*
 * Static index pair; previousIndex starts at -1, currentIndex at 0.
 */
package app.ui;

public final class SelectionIndexHolder {
   public static int currentIndex;
   public static int previousIndex = -1;
}
