/*
 * Immutable set of eleven boolean visibility flags, each final and assigned once in the
 * eleven-argument constructor. New states come from copy, which takes each flag either from a
 * source model or from an argument according to a bitmask; no model is ever mutated. equals and
 * hashCode cover all eleven flags in the same order, so models with identical flags compare equal
 * and hash alike. The no-argument and int constructors both produce a model with every flag false.
 */
package app.ui;

public final class EditSecondPageModel {
    /**
     * Fields are declared alphabetically, but the constructor, the copy mask bits, equals,
     * hashCode and toString all follow constructor order, starting at editProShow.
     */
    public final boolean audioEditShow;
    public final boolean autoCutShow;
    public final boolean cropPageShow;
    public final boolean editProShow;
    public final boolean effectPanelShow;
    public final boolean filterPanelShow;
    public final boolean privacySettingShow;
    public final boolean saveLocalMenuShow;
    public final boolean stickerPanelShow;
    public final boolean subTitleShow;
    public final boolean textEditShow;

    /**
     * The int argument is never read, so the result matches the no-argument constructor with all
     * eleven flags false.
     */
    public EditSecondPageModel(int i) {
        this(false, false, false, false, false, false, false, false, false, false, false);
    }

    /**
     * Each set bit in mask keeps the source's value for that parameter, and a clear bit takes the
     * argument. Bits run in constructor order: 1 editProShow, 2 filterPanelShow, 4
     * stickerPanelShow, up to 1024 privacySettingShow. For example, to change only subTitleShow,
     * pass 2047 minus 64, which is 1983.
     */
    public static EditSecondPageModel copy(EditSecondPageModel editSecondPageModel, boolean editPro, boolean filterPanel, boolean stickerPanel, boolean audioEdit, boolean effectPanel, boolean autoCut, boolean subTitle, boolean cropPage, boolean textEdit, boolean saveLocalMenu, boolean privacySetting, int mask) {
        boolean resolvedFilterPanel;
        // Only these two flags get fresh locals; the other nine overwrite their own parameters,
        // and the caller never sees that because Java passes primitives by value.
        boolean resolvedEditPro = (mask & 1) != 0 ? editSecondPageModel.editProShow : editPro;
        if ((mask & 2) != 0) {
            resolvedFilterPanel = editSecondPageModel.filterPanelShow;
        } else {
            resolvedFilterPanel = filterPanel;
        }
        if ((mask & 4) != 0) {
            stickerPanel = editSecondPageModel.stickerPanelShow;
        }
        if ((mask & 8) != 0) {
            audioEdit = editSecondPageModel.audioEditShow;
        }
        if ((mask & 16) != 0) {
            effectPanel = editSecondPageModel.effectPanelShow;
        }
        if ((mask & 32) != 0) {
            autoCut = editSecondPageModel.autoCutShow;
        }
        if ((mask & 64) != 0) {
            subTitle = editSecondPageModel.subTitleShow;
        }
        if ((mask & 128) != 0) {
            cropPage = editSecondPageModel.cropPageShow;
        }
        if ((mask & 256) != 0) {
            textEdit = editSecondPageModel.textEditShow;
        }
        if ((mask & 512) != 0) {
            saveLocalMenu = editSecondPageModel.saveLocalMenuShow;
        }
        // Bits above 1024 are never tested, so a mask of -1 acts like 2047 and returns a model
        // equal to the source, while a mask of 0 takes every argument.
        if ((mask & 1024) != 0) {
            privacySetting = editSecondPageModel.privacySettingShow;
        }
        // With mask 0 no field of the source has been read yet, so this call is what makes a null
        // source throw NullPointerException.
        editSecondPageModel.getClass();
        return new EditSecondPageModel(resolvedEditPro, resolvedFilterPanel, stickerPanel, audioEdit, effectPanel, autoCut, subTitle, cropPage, textEdit, saveLocalMenu, privacySetting);
    }

    /**
     * The mask bits in copy follow this parameter order, not the field declaration order: editPro
     * is bit 1 and privacySetting is bit 1024.
     */
    public EditSecondPageModel(boolean editPro, boolean filterPanel, boolean stickerPanel, boolean audioEdit, boolean effectPanel, boolean autoCut, boolean subTitle, boolean cropPage, boolean textEdit, boolean saveLocalMenu, boolean privacySetting) {
        this.editProShow = editPro;
        this.filterPanelShow = filterPanel;
        this.stickerPanelShow = stickerPanel;
        this.audioEditShow = audioEdit;
        this.effectPanelShow = effectPanel;
        this.autoCutShow = autoCut;
        this.subTitleShow = subTitle;
        this.cropPageShow = cropPage;
        this.textEditShow = textEdit;
        this.saveLocalMenuShow = saveLocalMenu;
        this.privacySettingShow = privacySetting;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditSecondPageModel)) {
            return false;
        }
        EditSecondPageModel editSecondPageModel = (EditSecondPageModel) obj;
        // Flags are compared in constructor order, and the first one that differs ends the check.
        if (this.editProShow != editSecondPageModel.editProShow || this.filterPanelShow != editSecondPageModel.filterPanelShow || this.stickerPanelShow != editSecondPageModel.stickerPanelShow || this.audioEditShow != editSecondPageModel.audioEditShow || this.effectPanelShow != editSecondPageModel.effectPanelShow || this.autoCutShow != editSecondPageModel.autoCutShow || this.subTitleShow != editSecondPageModel.subTitleShow || this.cropPageShow != editSecondPageModel.cropPageShow || this.textEditShow != editSecondPageModel.textEditShow || this.saveLocalMenuShow != editSecondPageModel.saveLocalMenuShow || this.privacySettingShow != editSecondPageModel.privacySettingShow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order with multiplier 31 and lets int overflow wrap.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so every flag contributes,
        // including false ones.
        return (((((((((Boolean.hashCode(this.editProShow) * 31 + Boolean.hashCode(this.filterPanelShow)) * 31
                + Boolean.hashCode(this.stickerPanelShow)) * 31 + Boolean.hashCode(this.audioEditShow)) * 31
                + Boolean.hashCode(this.effectPanelShow)) * 31 + Boolean.hashCode(this.autoCutShow)) * 31
                + Boolean.hashCode(this.subTitleShow)) * 31 + Boolean.hashCode(this.cropPageShow)) * 31
                + Boolean.hashCode(this.textEditShow)) * 31 + Boolean.hashCode(this.saveLocalMenuShow)) * 31
                + Boolean.hashCode(this.privacySettingShow);
    }

    @Override
    public final String toString() {
        // Prints the flags in constructor order; a default model starts
        // EditSecondPageModel(editProShow=false, filterPanelShow=false.
        return "EditSecondPageModel(editProShow=" + this.editProShow + ", filterPanelShow=" + this.filterPanelShow + ", stickerPanelShow=" + this.stickerPanelShow + ", audioEditShow=" + this.audioEditShow + ", effectPanelShow=" + this.effectPanelShow + ", autoCutShow=" + this.autoCutShow + ", subTitleShow=" + this.subTitleShow + ", cropPageShow=" + this.cropPageShow + ", textEditShow=" + this.textEditShow + ", saveLocalMenuShow=" + this.saveLocalMenuShow + ", privacySettingShow=" + this.privacySettingShow + ")";
    }

    /**
     * Delegates through the int constructor, so a default model has all flags false and equals any
     * other default model.
     */
    public EditSecondPageModel() {
        this(0);
    }
}
