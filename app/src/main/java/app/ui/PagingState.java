/*
 * Abstract base with no members, extended by EndState, NextState and PrevState.
 */
package app.ui;

public abstract class PagingState {
}
