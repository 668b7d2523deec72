/*
 * Generic single-method supplier that hands back a default value of type T.
 */
package app.ui;

public interface  DefaultValueProvider3<T>
{
   T getDefaultValue();
}
