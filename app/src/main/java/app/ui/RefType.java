/*
 * Base for reference-type singletons, each holding a fixed string name used when building a PORef.
 */
package app.ui;

public abstract class RefType {
    public static final int TYPE_ID = 0;
    public final String name;

    public RefType(String name) {
        this.name = name;
    }
}
