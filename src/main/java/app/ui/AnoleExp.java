/*
 * Builds a ComponentKey2 whose first argument is fixed to "anole".
 */
package app.ui;

public final class AnoleExp extends ComponentKey2 {
    public AnoleExp(String str) {
        super("anole", str);
    }
}
