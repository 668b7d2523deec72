/*
 * Component record that stores only its position among the Anole components.
 */
package app.ui;

public final class AnoleIndexedComponent implements AnoleComponent2 {
    public final int index;

    public AnoleIndexedComponent(int index, String str, AnoleDataHolder anoleDataHolder) {
        this.index = index;
    }
}
