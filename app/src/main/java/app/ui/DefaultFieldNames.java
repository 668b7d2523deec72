/*
 * Holds a shared, mutable list of three default field name strings.
 */
package app.ui;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class DefaultFieldNames {
    public static final ArrayList<String> fieldNames = CollectionsKt.arrayListOf("name", "title", "photo");
}
