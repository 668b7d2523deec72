/*
 * Adapts an AccessibilitySettingsVM's processEvent into a one-argument Kotlin function. invoke
 * checks that the cell event is an AccessibilityEvent, then forwards its context to onCellClick
 * with the source string "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.AccessibilitySettingsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        AccessibilityCellEvent accessibilityCellEvent = (AccessibilityCellEvent) p0;
        AccessibilitySettingsVM accessibilitySettingsVM = (AccessibilitySettingsVM) this.receiver;
        // getClass() is used only for its null check, so an unbound view model fails here with
        // NullPointerException.
        accessibilitySettingsVM.getClass();
        // Any other event subtype, and a null event (instanceof is false for null), throws
        // NoWhenBranchException.
        if (!(accessibilityCellEvent instanceof AccessibilityEvent)) {
            throw new NoWhenBranchException();
        }
        accessibilitySettingsVM.onCellClick(((AccessibilityEvent) accessibilityCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public AccessibilityEventHandler(Object accessibilitySettingsVM) {
        super(1, accessibilitySettingsVM, AccessibilitySettingsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/AccessibilitySettingsCellEvent;)V", 0);
    }
}
