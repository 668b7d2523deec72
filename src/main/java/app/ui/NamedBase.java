/*
 * Abstract BaseTask5 subtype whose subclasses must supply a name string.
 */
package app.ui;

public abstract class NamedBase extends BaseTask5 {
    public abstract String getName();
}
