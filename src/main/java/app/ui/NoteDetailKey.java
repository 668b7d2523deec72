/*
 * Declares a Boolean-typed ReadableValueHolder, passing Boolean.TRUE to its constructor.
 */
package app.ui;

public final class NoteDetailKey extends ReadableValueHolder<Boolean> {
    public NoteDetailKey(){super(Boolean.TRUE);}
}
