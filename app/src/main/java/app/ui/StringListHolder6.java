/*
 * Mutable pair of a string and a list; each instance starts with its own empty list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder6 {
    public String value;
    public final List<String> items = new ArrayList<>();
}
