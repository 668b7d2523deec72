/*
 * Contract for a text-header panel that binds items and panels by list type, opens an FAQ, plays
 * content, resets, selects and dismisses, adding to the methods of RunningCheck and
 * TextHeaderEditor.
 */
package app.ui;

import android.content.Context;

import webcast.data.multi_guest_play.TextHeaderPlayContent;

public interface CanvasRouter extends RunningCheck, TextHeaderEditor {
    /**
     * Shared FAQ opener instance, reachable through the interface by any implementer.
     */
    public static final TextHeaderFaqOpener faqOpener = TextHeaderFaqOpener.INSTANCE;

    void bindItem(TextHeaderItem textHeaderItem, ListType listType);

    void bindPanel(ListType listType, PreviewType previewType);

    void onDismiss();

    void onOpenFaq(int type, Context context, ListType listType);

    void onPlayContent(TextHeaderPlayContent textHeaderPlayContent);

    void onReset();

    void onSelectItem(ListType listType);
}
