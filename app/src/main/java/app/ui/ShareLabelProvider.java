/*
 * Base for types that supply a text label through one abstract getter.
 */
package app.ui;

public abstract class ShareLabelProvider {
    public abstract String getLabel();
}
