/*
 * Lists three role constants, whose ordinals follow the declaration order.
 */
package app.ui;

public enum LinkmicRole {
    ANCHOR_LINKMIC,
    AUDIENCE_LINKMIC,
    OTHER
}
