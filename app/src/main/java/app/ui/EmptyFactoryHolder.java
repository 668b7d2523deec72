/*
 * Gives every implementer one shared EmptyFactory instance through its EMPTY_FACTORY constant.
 */
package app.ui;

public interface EmptyFactoryHolder {
    EmptyFactory EMPTY_FACTORY = new EmptyFactory();
}
