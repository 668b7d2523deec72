/*
 * Abstract base storing a name fixed at construction, readable by field or getter.
 */
package app.ui;

public abstract class LabeledBase {
    public final String name;

    public LabeledBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
