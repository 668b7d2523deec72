/*
 * Adapts LanguageVM's processEvent into a Function1 that takes a LanguageChange event. It calls
 * onCellClick with both the event's context and its scene, so the source comes from the event
 * rather than a fixed string.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LanguageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        LanguageCellEvent languageCellEvent = (LanguageCellEvent) p0;
        LanguageVM languageVM = (LanguageVM) this.receiver;
        languageVM.getClass();
        if (languageCellEvent instanceof LanguageChange) {
            LanguageChange languageChange = (LanguageChange) languageCellEvent;
            languageVM.onCellClick(languageChange.context, languageChange.scene);
        } else {
            // Any other LanguageCellEvent, or a null event, throws NoWhenBranchException.
            throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }

    public LanguageEventHandler(Object languageVM) {
        super(1, languageVM, LanguageVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/LanguageCellEvent;)V", 0);
    }
}
