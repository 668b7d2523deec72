/*
 * Implements MatchGiftStore without holding any gift data. fetchGiftModes never calls either
 * callback, every gift setter ignores its argument, getGiftModes gives null and getSelectedGiftId
 * gives 0. Only the message text is stored and returned. Its two LiveData start at null and 0, and
 * nothing here ever changes them.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyDesignatedGiftRepository implements MatchGiftStore {
    public Text message;
    public final MutableLiveData selectedGiftLiveData = new MutableLiveData<>(null);
    public final MutableLiveData gameOptionLiveData = new MutableLiveData<>(Integer.valueOf(0));

    /**
     * Neither callback runs, so a caller waiting on onSuccess or onError never hears back.
     */
    @Override
    public final void fetchGiftModes(Function1<? super List<GiftMode>, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError) {
    }

    @Override
    public final Text getMessage() {
        return this.message;
    }

    @Override
    public final List<GiftMode> getGiftModes() {
        // Callers get null here, not an empty list, and must check for it.
        return null;
    }

    @Override
    public final LiveData<GiftMode> getSelectedGiftData() {
        return this.selectedGiftLiveData;
    }

    @Override
    public final LiveData<Integer> getGameOptionData() {
        return this.gameOptionLiveData;
    }

    @Override
    public final long getSelectedGiftId() {
        return 0L;
    }

    @Override
    public final void setMessage(Text text) {
        this.message = text;
    }

    @Override
    public final void setSelectedGift(GiftMode mode) {
    }

    @Override
    public final void setSelectedGiftId(long giftId) {
    }

    @Override
    public final void setReportedGiftId(long giftId) {
    }

    @Override
    public final void setGiftModes(List<GiftMode> modes) {
    }

    @Override
    public final void setLongTermGameOption(int option) {
    }
}
