/*
 * Lists kinds of property value, with NULL as its own kind beside six others.
 */
package app.ui;

public enum PropertyValueType {
    STRING,
    NUMBER,
    BOOLEAN,
    COORDINATE,
    COLOR,
    COLOR_FILTER,
    NULL;
}
