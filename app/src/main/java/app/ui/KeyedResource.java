/*
 * Abstract Operator base that keeps a string key, fixed at construction, for its subclasses.
 */
package app.ui;

public abstract class KeyedResource implements Operator {
    public final String key;

    public KeyedResource(String key) {
        this.key = key;
    }
}
