/*
 * Base class for page identifiers: the name given to the constructor is fixed and returned by
 * toString().
 */
package app.ui;

public abstract class PageName {

    public final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    public PageName(String name) {
        this.name = name;
    }
}
