/*
 * Contract for objects that adjust a page View based on a float position argument.
 */
package app.ui;

import android.view.View;

public interface PageTransformer2 {
   void transform(View var1, float var2);
}
