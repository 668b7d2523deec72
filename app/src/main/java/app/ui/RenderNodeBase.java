/*
 * Abstract base that carries a name and asks subclasses whether a display list exists.
 */
package app.ui;

public abstract class RenderNodeBase {

    public String name;

    public abstract boolean hasDisplayList();
}
