/*
 * An interface for objects that supply a NoticeboardEditorScope through a single getter.
 */
package app.ui;

public interface NoticeboardSource<T> {
    NoticeboardEditorScope getEditorScope();
}
