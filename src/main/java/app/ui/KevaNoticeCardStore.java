/*
 * Stores notice-card and welcome-page display state in a Keva store reached through
 * KevaStorageHolder, and sends loaded card lists to the holder's static card flow. Shown card ids
 * go into one string set under KEY_NOTI_CARDS_DID_SHOW, and the welcome page into a boolean. The
 * should-show methods therefore turn false only after the matching mark method has run.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

public final class KevaNoticeCardStore implements NoticeCardStore {
    public final KevaStorageHolder storage;

    @Override // app.ui.NoticeCardStore
    public final boolean shouldShowNotiCard(String str) {
        // When StringParser.isNotEmpty rejects the id, the card is shown without looking at
        // storage.
        if (!StringParser.isNotEmpty(str)) {
            return true;
        }
        KevaStorageHolder kevaStorageHolder = this.storage;
        return !((Keva) kevaStorageHolder.keva.getValue()).getStringSet("KEY_NOTI_CARDS_DID_SHOW", new LinkedHashSet()).contains(str);
    }

    @Override // app.ui.NoticeCardStore
    public final boolean shouldShowWelcomePage() {
        KevaStorageHolder kevaStorageHolder = this.storage;
        return !((Keva) kevaStorageHolder.keva.getValue()).getBoolean("KEY_WELCOME_PAGE_DID_SHOW", false);
    }

    public KevaNoticeCardStore(KevaStorageHolder kevaStorageHolder) {
        this.storage = kevaStorageHolder;
    }

    @Override // app.ui.NoticeCardStore
    public final Object emitNotiCards(LoadState3<PiListData> loadState3, Continuation<? super Unit> continuation) {
        // If emit suspends, its marker is returned so the caller suspends as well; otherwise Unit
        // reports that the emission finished.
        Object emit = ((MutableSharedFlow<LoadState3<PiListData>>) KevaStorageHolder.cardSubject.getValue()).emit(loadState3, continuation);
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    @Override // app.ui.NoticeCardStore
    public final void markNotiCardShown(String str) {
        if (str != null) {
            KevaStorageHolder kevaStorageHolder = this.storage;
            // Reads the stored set, adds the id and writes the whole set back under the same key.
            // A null id is skipped, but an empty one is stored.
            Set<String> stringSet = ((Keva) kevaStorageHolder.keva.getValue()).getStringSet("KEY_NOTI_CARDS_DID_SHOW", new LinkedHashSet());
            stringSet.add(str);
            ((Keva) kevaStorageHolder.keva.getValue()).storeStringSet("KEY_NOTI_CARDS_DID_SHOW", stringSet);
        }
    }

    @Override // app.ui.NoticeCardStore
    public final void markWelcomePageShown() {
        KevaStorageHolder kevaStorageHolder = this.storage;
        ((Keva) kevaStorageHolder.keva.getValue()).storeBoolean("KEY_WELCOME_PAGE_DID_SHOW", true);
    }
}
