/*
 * Answers sticker event queries for a StickerEditorHost2. isEnabled and getStickerConfig pass
 * straight through to the host, while onFlagChanged works out its result from the host's editor
 * context, mode flags and text sticker editor state.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class PanelTrackCallbacks implements StickerEventListener {
    public final StickerEditorHost2 host;

    public PanelTrackCallbacks(StickerEditorHost2 host) {
        this.host = host;
    }

    @Override
    public final boolean isEnabled(int i) {
        return this.host.isEnabled(i);
    }

    @Override
    public final InfoStickerConfig2 getStickerConfig() {
        return this.host.getStickerConfig();
    }

    /**
     * Checks run in order and the first match wins: a slot with a linked node, inspiration or
     * image-edit mode, or a VISIBLE text editor each give true. Otherwise z true gives false, and
     * z false gives the negation of isEnabled(i). Example: no linked slot, both modes off, no
     * editor, z false and isEnabled(i) true returns false.
     */
    @Override
    public final boolean onFlagChanged(int i, boolean z) {
        NLETrackSlot nLETrackSlot;
        EditorContext2 editorContext = this.host.getEditorContext();
        // A null context or slot skips this check and moves on rather than failing.
        if (editorContext != null && (nLETrackSlot = editorContext.getSlot()) != null && TimelineQueries.hasSlotLinkedNode(nLETrackSlot)) {
            return true;
        }
        if (this.host.inspirationMode || this.host.imageEditMode) {
            return true;
        }
        TextStickerEditor2 textStickerEditor = this.host.getTextStickerEditor();
        VisibilityState5 visibilityState5 = null;
        // A missing editor or state leaves visibilityState5 null, which fails the VISIBLE test
        // below.
        LiveDataSourceAdapter<VisibilityState5> observeState = textStickerEditor != null ? textStickerEditor.observeState() : null;
        if (observeState != null) {
            visibilityState5 = observeState.getValue();
        }
        if (visibilityState5 == VisibilityState5.VISIBLE) {
            return true;
        }
        if (z) {
            return false;
        }
        return !this.host.isEnabled(i);
    }
}
