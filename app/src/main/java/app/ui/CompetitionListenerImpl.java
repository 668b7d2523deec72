/*
 * Declares a final class that implements ViewState and adds no members of its own.
 */
package app.ui;

public final class CompetitionListenerImpl implements ViewState {
}
