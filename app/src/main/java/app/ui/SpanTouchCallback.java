/*
 * Methods a clickable span implements to be told of touches, along with the touched text offset.
 */
package app.ui;

import android.text.Spanned;
import android.widget.TextView;

public interface SpanTouchCallback {
    void onPress(TextView textView, Spanned spanned, int i);

    void onRelease(TextView textView, Spanned spanned, int i);
}
