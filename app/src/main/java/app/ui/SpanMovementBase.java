/*
 * Empty subclass of Android's BaseMovementMethod that the start and end span movement methods
 * extend.
 */
package app.ui;

import android.text.method.BaseMovementMethod;

public class SpanMovementBase extends BaseMovementMethod {
}
