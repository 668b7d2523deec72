/*
 * Turns a BackgroundAudioVM's processEvent into a Function1. The event must be a
 * BackgroundAudioEvent, whose context goes to onCellClick, and the result is always Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.BackgroundAudioVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundAudioEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        BackgroundAudioCellEvent backgroundAudioCellEvent = (BackgroundAudioCellEvent) p0;
        BackgroundAudioVM backgroundAudioVM = (BackgroundAudioVM) this.receiver;
        backgroundAudioVM.getClass();
        // Null events also fail instanceof, so they throw NoWhenBranchException like any
        // unexpected subtype.
        if (!(backgroundAudioCellEvent instanceof BackgroundAudioEvent)) {
            throw new NoWhenBranchException();
        }
        backgroundAudioVM.onCellClick(((BackgroundAudioEvent) backgroundAudioCellEvent).context);
        return Unit.INSTANCE;
    }

    public BackgroundAudioEventHandler(Object backgroundAudioVM) {
        // invoke casts this.receiver to BackgroundAudioVM, so the object passed here must be one
        // or invoke throws ClassCastException.
        super(1, backgroundAudioVM, BackgroundAudioVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/BackgroundAudioCellEvent;)V", 0);
    }
}
