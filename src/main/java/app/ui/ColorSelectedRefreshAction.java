/*
 * Like ColorSelectedAction, but after storing the picked color it rebinds every editor of the
 * style view with its position, then runs the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorSelectedRefreshAction extends LambdaBase implements Function1 {
    public final Function0<Unit> callback;
    public final BoardStyleView host;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        BoardEditViewModel viewModel = this.host.getViewModel();
        String rgbHexString = ColorConverter.toRgbHexString(intValue);
        if (rgbHexString != null) {
            viewModel.style.colorTheme = rgbHexString;
        }
        BoardStyleView boardStyleView = this.host;
        int i = 0;
        // Each editor must be a BoardTextView; positions start at 0.
        for (Object editor : boardStyleView.editors) {
            int nextIndex = i + 1;
            // The index goes negative only after wrapping past Integer.MAX_VALUE, which raises an
            // index overflow instead of binding.
            if (i >= 0) {
                boardStyleView.bindEditorState((BoardTextView) editor, i);
                i = nextIndex;
            } else {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
        }
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public ColorSelectedRefreshAction(BoardStyleView boardStyleView, ColorClickAction colorClickAction) {
        super(1);
        this.host = boardStyleView;
        this.callback = colorClickAction;
    }
}
