/*
 * Exposes an action callback that takes a View and returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ClickListenerProvider {
    Function1<View, Unit> getOnClickAction();
}
