/*
 * Abstract base that keeps one final string key, set by the constructor without any check.
 */
package app.ui;

public abstract class NamedKey2 {
    public final String key;

    public NamedKey2(String key) {
        this.key = key;
    }
}
