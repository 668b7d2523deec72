/*
 * Holds one shared, immutable list whose only element is zero.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class DefaultIntList {
    public static final List<Integer> list = Collections.singletonList(0);
}
