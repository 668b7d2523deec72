/*
 * Supplies a fixed default list holding the integers 2, 3 and 4.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DefaultTypes {
    public static List getTypes() {
        return CollectionsKt.listOf(2, 3, 4);
    }
}
