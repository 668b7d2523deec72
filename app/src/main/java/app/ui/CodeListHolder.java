/*
 * Holds one shared, mutable static list of the integers 0, 5 and 26.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

public final class CodeListHolder {
   public static final ArrayList<Integer> codeList = CollectionsKt.arrayListOf(new Integer[]{0, 5, 26});
}
