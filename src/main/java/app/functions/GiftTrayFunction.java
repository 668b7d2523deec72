/*
 * Case 0 passes a DAO, a sticker set entity and the argument as a continuation to
 * StickerSetStore.addStickerSet, and returns that call's result. Case 1 requeues an item and bumps
 * a counter held in MutableLiveData. Other ids return null.
 */
package app.functions;

import app.ui.AddedStickerSetDao;
import app.ui.Logger26;
import app.ui.StickerSetEntity;
import app.ui.StickerSetStore;
import app.ui.SuspendContinuation;

import androidx.lifecycle.MutableLiveData;

import java.util.Queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GiftTrayFunction implements Function1 {
    public final int id;
    public Object first;
    public Object second;

    public GiftTrayFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            return StickerSetStore.addStickerSet((AddedStickerSetDao) this.first, (StickerSetEntity) this.second, (SuspendContinuation) obj);
        }
        if (i != 1) {
            return null;
        }
        Logger26.logMessage("GiftTrayMultiHost", "re-show the ongoing item: " + obj);
        Queue queue = (Queue) this.second;
        // A null item is logged but not queued, and the counter still goes up.
        if (obj != null) {
            queue.add(obj);
        }
        MutableLiveData liveData = (MutableLiveData) this.first;
        // A null counter becomes 1; otherwise it goes up by one, so 2 becomes 3. LiveData.setValue
        // must be called on the main thread.
        liveData.setValue(liveData.getValue() == null ? 1 : Integer.valueOf(((Integer) liveData.getValue()) + 1));
        return Unit.INSTANCE;
    }
}
