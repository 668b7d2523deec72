/*
 * Interface for registering a Kotlin function that receives a View when invoked.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ClickBinder {
    void bindClickListener(Function1<? super View, Unit> action);
}
