package com.ss.android.ugc.aweme.creative.model.editorpro;

import java.io.Serializable;

/**
 * The advanced editor's part of a post being edited: whether the draft came from the advanced
 * editor.
 */
public class EditorProModel implements Serializable {
    private boolean advancedEditDraft;

    public boolean isAdvancedEditDraft() {
        return advancedEditDraft;
    }

    public void setAdvancedEditDraft(boolean advancedEditDraft) {
        this.advancedEditDraft = advancedEditDraft;
    }
}
