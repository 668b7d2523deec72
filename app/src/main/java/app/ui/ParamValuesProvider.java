/*
 * Exposes one shared ParamValues instance, implicitly public static final as every interface field
 * is.
 */
package app.ui;

public interface ParamValuesProvider {

    ParamValues sanitizer = new ParamValues();
}
