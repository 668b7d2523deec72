/*
 * Contract for components that expose their ConstraintLayout container.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface LayoutProvider {
    ConstraintLayout getContainerLayout();
}
