/*
 * Factory contract that returns an instance of a requested class.
 */
package app.ui;

public interface ServiceFactory2 {
    <T> T create(Class<T> clazz);
}
