/*
 * Callback contract that receives a Class object through its single register method.
 */
package app.ui;

public interface ClassRegistrar {

    void register(Class cls);
}
