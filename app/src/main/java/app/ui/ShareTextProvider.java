/*
 * Contract for a share source that exposes a display name and hands its text to a callback taking
 * a String.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ShareTextProvider extends ComponentMarker {
    String getDisplayName();

    void loadSourceText(Context context, Function1<? super String, Unit> function1);
}
