/*
 * Reacts to decoration edit events from the editing assem. An edit-done event is ignored. An
 * edit-item event opens that item through the navigation view model and then posts an edit-done
 * event on the save data's channel. Any other event subtype raises an exception.
 */
package app.ui;

import com.bytedance.android.live.EditDecorationItemEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationEventHandler extends Lambda implements Function1<DecorationEditEvent, Unit> {
    public final DecorationEditAssem assem;

    public DecorationEventHandler(DecorationEditAssem decorationEditAssem) {
        super(1);
        this.assem = decorationEditAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(DecorationEditEvent decorationEditEvent) {
        DecorationEditEvent decorationEditEvent2 = decorationEditEvent;
        if (!(decorationEditEvent2 instanceof EditDoneEvent)) {
            if (decorationEditEvent2 instanceof EditItemEvent) {
                this.assem.getNavigationViewModel().editItem(((EditItemEvent) decorationEditEvent2).item);
                DataChannel dataChannel = this.assem.getSaveData().dataChannel;
                // Posting is skipped when the save data has no channel; the item has already been
                // opened by then.
                if (dataChannel != null) {
                    dataChannel.post(EditDecorationItemEvent.class, EditDoneEvent.INSTANCE);
                }
            } else {
                // Fails loudly on event kinds that have no branch here, so each new subtype needs
                // a branch added.
                throw new NoWhenBranchException();
            }
        }
        return Unit.INSTANCE;
    }
}
