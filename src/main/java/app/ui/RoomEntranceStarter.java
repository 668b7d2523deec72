/*
 * Start callback for a DecorationEntranceSlot. It first logs a START_CAPTURE event with the room
 * id and the author id, then switches the slot to the ENTRANCE display mode. Last, it launches a
 * StartCaptureCoroutine in the view model scope of the slot's view model, on the dispatcher taken
 * from the slot's sizeLazy value.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class RoomEntranceStarter implements CaptureStartListener {
    public final DecorationEntranceSlot slot;

    public RoomEntranceStarter(DecorationEntranceSlot decorationEntranceSlot) {
        this.slot = decorationEntranceSlot;
    }

    @Override
    public final void start() {
        DecorationEntranceSlot decorationEntranceSlot = this.slot;
        CaptureEvent event = CaptureEvent.START_CAPTURE;
        Room room2 = decorationEntranceSlot.room;
        // String.valueOf on a null Long gives the text null, so a missing room is logged as null
        // instead of failing; a room id of 42 is logged as 42.
        String valueOf = String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null);
        Room room3 = decorationEntranceSlot.room;
        RoomAuthor author;
        Long authorId;
        // A missing room or a missing author both leave authorId null, which is then logged as the
        // text null.
        if (room3 != null && (author = room3.author()) != null) {
            authorId = author.getId();
        } else {
            authorId = null;
        }
        CaptureEventLogger.log(event, valueOf, String.valueOf(authorId));
        decorationEntranceSlot.updateVisibility(SlotDisplayMode.ENTRANCE);
        IFrameSlot.SlotViewModel slotViewModel = decorationEntranceSlot.slotViewModel;
        // The lazy value is cast to CoroutineDispatcher. The scope comes from the view model
        // whether or not it is null, because both branches of the conditional yield the same
        // reference.
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(slotViewModel == null ? null : slotViewModel),
                (CoroutineDispatcher) decorationEntranceSlot.sizeLazy.getValue(), null,
                new StartCaptureCoroutine(decorationEntranceSlot, null), 2);
    }
}
