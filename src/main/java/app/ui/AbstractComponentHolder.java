/*
 * An abstract chat sheet content base whose type argument is fixed to ChatSheetComponent of any
 * type.
 */
package app.ui;

public abstract class AbstractComponentHolder extends AbstractChatSheetContent<ChatSheetComponent<?>> {
}
