/*
 * Holds one shared, mutable static list of the integers 1 and 2.
 */
package app.ui;

import java.util.ArrayList;

public final class OneTwoIntegerListHolder {
   public static final ArrayList<Integer> oneTwoCodeList = CollectionUtils.arrayListOf(new Integer[]{1, 2});
}
