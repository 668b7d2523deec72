/*
 * Plain ScrollingMovementMethod subclass that serves as the base for the line-end click methods.
 */
package app.ui;

import android.text.method.ScrollingMovementMethod;

public class ScrollingBaseMovementMethod extends ScrollingMovementMethod {
}
