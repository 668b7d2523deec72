/*
 * Abstract DimensionBase subclass whose subclasses must report an int priority.
 */
package app.ui;

public abstract class OutreachBaseTask extends DimensionBase {

    public abstract int getPriority();
}
