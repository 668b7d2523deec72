/*
 * Final class with an empty body: no state and no behaviour.
 */
package app.ui;

public final class ItemCPointTypeToken {
}
