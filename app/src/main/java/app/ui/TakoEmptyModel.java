/*
 * Defines a final class with no fields or methods, so its instances carry no data.
 */
package app.ui;

public final class TakoEmptyModel {
}
