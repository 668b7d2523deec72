package app.ui;

import java.util.List;

import kotlin.Unit;

public interface ItemListSyncer {
    /**
     * Suspending update; the flag may be null, and completion yields Unit.
     */
    Object updateItems(String key, List<? extends ChatMessage4> items, Boolean flag, SuspendContinuation<? super Unit> continuation);
}
