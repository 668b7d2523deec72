/*
 * Suspending store for AI quick replies: look up by key, load, save one reply and try clearing the
 * database. Each returns Object, the Kotlin form for either a result or a suspension marker.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AIQuickReplyStore {
    Object getQuickReplies(String key, Continuation<? super List<AIQuickReply>> continuation);
    Object loadQuickReplies(TryClearContinuation continuation);
    Object saveQuickReply(AIQuickReply reply, Continuation<? super Unit> continuation);
    Object tryClearDatabase(TryClearContinuation continuation);
}
