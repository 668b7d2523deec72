/*
 * Single-method callback whose onInit runs when tracing engine setup finishes.
 */
package app.ui;

public interface InitCallback2 {
   void onInit();
}
