/*
 * Base for entry-type singletons, each holding a fixed string name.
 */
package app.ui;

public abstract class EntryType4 {
    public static final int TYPE_ID = 0;
    public final String name;

    public EntryType4(String name) {
        this.name = name;
    }
}
