/*
 * Declares inflating layout resId for a parent view, with a one-argument callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public interface AssemInflater {
    void inflate(Context context, int resId, View parent, Function1 callback);
}
