/*
 * Editor panel type that inherits everything from ExitablePanel2 and adds nothing.
 */
package app.ui;

public interface EditorPanel2 extends  ExitablePanel2 {

}
