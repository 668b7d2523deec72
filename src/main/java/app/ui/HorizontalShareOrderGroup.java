/*
 * LongPressRegistry subtype with no members, used as the horizontal registry in ShareOrderLayout.
 */
package app.ui;

public final class HorizontalShareOrderGroup
        extends LongPressRegistry {
}
