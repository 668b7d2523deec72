/*
 * Lets a dialog name its dismiss reason; null falls back to "background".
 */
package app.ui;

public interface DismissReasonProvider {
   String getDismissReason();
}
