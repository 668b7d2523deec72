/*
 * Abstract class with no members that places UI state types under SelectorItem.
 */
package app.ui;

public abstract class BaseUiState extends SelectorItem {
}
