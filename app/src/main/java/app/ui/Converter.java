/*
 * Generic one-method mapping that turns an ORI_DATA value into a DATA value.
 */
package app.ui;

public interface Converter<ORI_DATA, DATA> {
    DATA convert(ORI_DATA data);
}
