/*
 * Single-method callback that CallbackDispatcher4 invokes with an AuthResult3.
 */
package app.ui;

public interface CompleteCallback3 {
   void onComplete(AuthResult3 result);
}
