/*
 * Holds one shared immutable set whose only element is the integer 9.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class IntegerSets {
   public static final Set<Integer> NINE_SET = Collections.singleton(9);
}
