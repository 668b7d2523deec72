/*
 * Validatable with no state whose isValid check always reports true.
 */
package app.ui;

public final class AlwaysValid implements Validatable {
    @Override
    public boolean isValid() {
        return true;
    }
}
