/*
 * Contract for handing a view a Kotlin callback that receives a View.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventClickable {
    void setEventClickListener(Function1<? super View, Unit> listener);
}
