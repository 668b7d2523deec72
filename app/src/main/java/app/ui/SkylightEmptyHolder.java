/*
 * A class with no members; its instances carry no data.
 */
package app.ui;

public final class SkylightEmptyHolder {
}
