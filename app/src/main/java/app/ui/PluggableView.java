/*
 * Contract for a component that exposes an Android View and receives ComponentEvent values.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;

public interface PluggableView {
    Unit handleEvent2(ComponentEvent componentEvent);

    View getView();
}
