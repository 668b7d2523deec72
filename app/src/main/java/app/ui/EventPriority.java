/*
 * The three event priority levels, declared in the order P0, P1, P2.
 */
package app.ui;

public enum EventPriority {
    P0,
    P1,
    P2
}
