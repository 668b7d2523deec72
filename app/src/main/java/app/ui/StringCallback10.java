/*
 * Single-method callback that receives one String value through onUrlChanged.
 */
package app.ui;

public interface StringCallback10 {
   void onUrlChanged(String value);
}
