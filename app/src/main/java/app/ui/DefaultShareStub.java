/*
 * An empty final subclass that adds no state or behavior to DefaultSheetState.
 */
package app.ui;

public final class DefaultShareStub extends DefaultSheetState {
}
