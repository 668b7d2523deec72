/*
 * Produces an instance of whatever type the given Class object names.
 */
package app.ui;

public interface ServiceFactory7 {

    <S> S create(Class<S> clazz);
}
