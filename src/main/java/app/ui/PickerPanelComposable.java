/*
 * Composes the picker's floating panel. It loads the items for layoutInfo.page from
 * PanelLayoutUtils, reads the current selectedIndex from uiState, and shows both through
 * FloatingComposable.show with a remembered PickerDismissLambda as the index-selected callback.
 * The callback is rebuilt when uiState, enterFrom, onItemSelected, handler or onExpandedChange
 * changes, or when nothing is remembered yet. The three MutableValueHolder fields are not
 * compared, so a remembered callback keeps the holders it was built with until a compared value
 * changes.
 */
package app.ui;

import android.os.Handler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerPanelComposable extends LambdaBase implements Function2 {
    public final String enterFrom;
    public final MutableValueHolder<Boolean> itemClicked;
    public final Handler handler;
    public final LayoutInfo4 layoutInfo;
    public final LayoutSettingUiState uiState;
    public final Function1<PickerItem, Unit> onItemSelected;
    public final Function1<Boolean, Unit> onExpandedChange;
    public final MutableValueHolder<Boolean> menuExpanded;
    public final MutableValueHolder<Boolean> delayedState;

    public PickerPanelComposable(Handler handler, MutableValueHolder<Boolean> itemClicked, MutableValueHolder<Boolean> menuExpanded, MutableValueHolder<Boolean> delayedState, LayoutSettingUiState uiState, LayoutInfo4 layoutInfo, String enterFrom, Function1<? super PickerItem, Unit> onItemSelected, Function1<? super Boolean, Unit> onExpandedChange) {
        super(2);
        this.layoutInfo = layoutInfo;
        this.uiState = uiState;
        this.enterFrom = enterFrom;
        this.onItemSelected = (Function1<PickerItem, Unit>) onItemSelected;
        this.handler = handler;
        this.onExpandedChange = (Function1<Boolean, Unit>) onExpandedChange;
        this.itemClicked = itemClicked;
        this.menuExpanded = menuExpanded;
        this.delayedState = delayedState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        // The body runs unless the low two flag bits are exactly 2 and the composer reports
        // skipping. For example, flags 3 always compose, while flags 2 skip only when skipping is
        // allowed.
        if ((((Number) flagsObj).intValue() & 3) != 2 || !composer.skipping()) {
            PanelLayoutUtils layoutUtils = PanelLayoutUtils.INSTANCE;
            int page = this.layoutInfo.page;
            layoutUtils.getClass();
            List items = PanelLayoutUtils.getItems(page);
            int selectedIndex = this.uiState.selectedIndex;
            composer.startGroup(-1224400529);
            // Joined with | rather than ||, so every changed and changedInstance call runs on each
            // pass instead of stopping at the first true.
            boolean changed = composer.changed(this.uiState) | composer.changedInstance(this.enterFrom) | composer.changedInstance(this.onItemSelected) | composer.changed(this.handler) | composer.changedInstance(this.onExpandedChange);
            LayoutSettingUiState state = this.uiState;
            String source = this.enterFrom;
            Function1<PickerItem, Unit> onSelected = this.onItemSelected;
            Handler mainHandler = this.handler;
            Function1<Boolean, Unit> onExpanded = this.onExpandedChange;
            MutableValueHolder<Boolean> clicked = this.itemClicked;
            MutableValueHolder<Boolean> expanded = this.menuExpanded;
            MutableValueHolder<Boolean> delayed = this.delayedState;
            Object rememberedValue = composer.rememberedValue();
            // A slot still holding ComposerDefaults.EMPTY also forces a build, so the first
            // composition always stores a callback.
            if (changed || rememberedValue == ComposerDefaults.EMPTY) {
                rememberedValue = new PickerDismissLambda(state, source, onSelected, mainHandler, onExpanded, clicked, expanded, delayed);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onIndexSelected = (Function1) rememberedValue;
            // Closes the group opened just before the comparisons, so the remember lookup stays in
            // its own group ahead of the panel call.
            composer.endGroup();
            // The items and selectedIndex come from this pass, while the callback may be a
            // remembered one. The fourth argument is null, with changed mask 0 and defaults mask
            // 8.
            FloatingComposable.show(items, selectedIndex, onIndexSelected, null, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
