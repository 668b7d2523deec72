/*
 * Two shared mutable static containers, a list and an insertion-ordered map, that both start
 * empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PendingRegistry {
    public static final List<String> pendingList = new ArrayList<>();
    public static final Map<String, String> pendingMap = new LinkedHashMap<>();
}
