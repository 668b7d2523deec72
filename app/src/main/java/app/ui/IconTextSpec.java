/*
 * Bundles final text, items and label; mutable priority (initially Integer.MAX_VALUE) and index
 * are copied into guide bubble builders.
 */
package app.ui;

import java.util.List;

public final class IconTextSpec {
    public final String text;
    public final List<String> items;
    public final String label;
    public int priority;
    public int index;

    public IconTextSpec(String text, List<String> items, String label) {
        this.priority = Integer.MAX_VALUE;
        this.text = text;
        this.items = items;
        this.label = label;
    }
}
