/*
 * Handles a picked color int. It stores the color as the style's hex color theme when it converts,
 * refreshes the selected style, then runs the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorSelectedAction extends LambdaBase implements Function1 {
    public final Function0<Unit> callback;
    public final BoardStyleView host;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        BoardEditViewModel viewModel = this.host.getViewModel();
        String rgbHexString = ColorConverter.toRgbHexString(intValue);
        // A null conversion leaves the previous color theme in place.
        if (rgbHexString != null) {
            viewModel.style.colorTheme = rgbHexString;
        }
        this.host.updateSelectedStyle();
        // Runs last, so the callback sees the updated color theme.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public ColorSelectedAction(BoardStyleView boardStyleView, ColorClickAction colorClickAction) {
        super(1);
        this.host = boardStyleView;
        this.callback = colorClickAction;
    }
}
