/*
 * Stateless singleton implementation of ViewModelHolderMode with no members of its own.
 */
package app.ui;

public final class NullObjectHolder implements ViewModelHolderMode {
    public static final NullObjectHolder INSTANCE = new NullObjectHolder();
}
