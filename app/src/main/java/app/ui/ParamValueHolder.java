/*
 * Generic interface for any object that exposes one value of type T.
 */
package app.ui;

public interface ParamValueHolder<T> {

   T getParamValue();
}
