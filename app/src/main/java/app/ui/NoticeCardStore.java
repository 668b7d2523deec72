/*
 * Contract for recording which notice cards and the welcome page were shown, and for publishing
 * loaded card lists as a suspend call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NoticeCardStore extends Operator2 {
    void markWelcomePageShown();

    boolean shouldShowNotiCard(String str);

    boolean shouldShowWelcomePage();

    Object emitNotiCards(LoadState3<PiListData> loadState3, Continuation<? super Unit> continuation);

    void markNotiCardShown(String str);
}
