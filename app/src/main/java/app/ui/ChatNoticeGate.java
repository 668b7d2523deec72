/*
 * Declares one boolean check, isEnabled, for implementers to answer.
 */
package app.ui;

public interface ChatNoticeGate {
   boolean isEnabled();
}
