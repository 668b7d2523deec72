/*
 * Builds a ComponentKey2 whose first argument is fixed to "non_anole".
 */
package app.ui;

public final class NonAnoleExp extends ComponentKey2 {
    public NonAnoleExp(String str) {
        super("non_anole", str);
    }
}
