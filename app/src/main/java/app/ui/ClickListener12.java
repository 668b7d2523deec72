package app.ui;

import android.view.View;

/**
 * One act over a view and its key (a click, an exposure, a transition), which each implementer
 * names after what it does: a cell's click listener, an exposure reporter, a panel's opener. Each
 * name does nothing unless its implementer gives it a body.
 */
public interface ClickListener12 {
    default void onClick(View view, String key) {
    }

    default void onExpose(View view, String key) {
    }

    default void onViewExposed(View view, String key) {
    }

    default void onViewShown(View view, String key) {
    }

    default void onUiTransition(View view, String key) {
    }

    default void reportRerankShow(View view, String key) {
    }

    default void onAction(View view, String key) {
    }

    default void onEmojiPanelOpen(View view, String key) {
    }
}
