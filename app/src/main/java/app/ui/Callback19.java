/*
 * No-argument callback run for its side effects, such as the pending comment-description callback.
 */
package app.ui;

public interface Callback19 {
   void call();
}
