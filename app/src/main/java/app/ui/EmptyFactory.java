/*
 * Stateless implementation of EmptyFactoryHolder; the shared instance is that interface's
 * EMPTY_FACTORY constant.
 */
package app.ui;

public final class EmptyFactory implements EmptyFactoryHolder {

    public EmptyFactory() {
    }
}
