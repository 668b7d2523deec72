/*
 * Enumerates initialization state, with HAS_INIT before NOT_INIT in ordinal order.
 */
package app.ui;

public enum InitState2 {
    HAS_INIT,
    NOT_INIT;

    InitState2() {
    }
}
