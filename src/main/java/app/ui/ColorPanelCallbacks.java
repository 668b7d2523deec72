/*
 * Bundles three Kotlin functions for the text color panel, two that take an Integer and one that
 * takes nothing. The constructor accepts only the matching TextColorPresenter reference types, so
 * each field ends up calling the presenter method of the same name.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorPanelCallbacks {
    public final Function1<Integer, Unit> onColorChange;
    public final Function1<Integer, Unit> onColorShow;
    public final Function0<Unit> hideColorContainer;

    public ColorPanelCallbacks(OnTextColorClickFunction onColorChange, OnTextColorShowFunction onColorShow, HideColorContainerFunction hideColorContainer) {

        this.onColorChange = onColorChange;
        this.onColorShow = onColorShow;
        this.hideColorContainer = hideColorContainer;
    }
}
