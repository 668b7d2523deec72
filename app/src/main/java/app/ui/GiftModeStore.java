/*
 * Interface for a gift-mode store: a gift mode list that fetchGiftModes loads with success and
 * error callbacks, plus a title, countdown and anchor id. The selected gift mode and the gift
 * count are read as LiveData so callers can observe them.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GiftModeStore {
   List<GiftMode> getGiftModes();

   void setAnchorId(long anchorId);

   void setCountdown(long countdown);

   void fetchGiftModes(Function1<? super List<GiftMode>, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

   void setGiftModes(List<GiftMode> giftModes);

   void setTitle(Text title);

   LiveData<GiftMode> getSelectedGiftMode();

   void setGiftCount(int count);

   LiveData<Integer> getGiftCount();

   void selectGiftMode(GiftMode giftMode);

   Text getTitle();

   long getCountdown();
}
