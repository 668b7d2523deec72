package app.ui;

/**
 * Immutable set of eleven panel-visibility flags, all false by default. The constructor order
 * differs from the field declaration order. A change to a field means updating the constructor,
 * copy, equals, hashCode and toString together.
 */
public final class EditSecondPageModel {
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
     * Every flag starts false.
     */
    public EditSecondPageModel(int i) {
        this(false, false, false, false, false, false, false, false, false, false, false);
    }

    /**
     * Each set bit in i keeps the source's value for that parameter, and a clear bit takes the
     * argument. Bits run in constructor order: 1 editProShow, 2 filterPanelShow, 4
     * stickerPanelShow, up to 1024 privacySettingShow. For example, to change only subTitleShow,
     * pass 2047 minus 64, which is 1983.
     */
    public static EditSecondPageModel copy(EditSecondPageModel editSecondPageModel, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10, boolean z11, int i) {
        boolean z12;
        boolean z14 = (i & 1) != 0 ? editSecondPageModel.editProShow : z;
        if ((i & 2) != 0) {
            z12 = editSecondPageModel.filterPanelShow;
        } else {
            z12 = z2;
        }
        if ((i & 4) != 0) {
            z3 = editSecondPageModel.stickerPanelShow;
        }
        if ((i & 8) != 0) {
            z4 = editSecondPageModel.audioEditShow;
        }
        if ((i & 16) != 0) {
            z5 = editSecondPageModel.effectPanelShow;
        }
        if ((i & 32) != 0) {
            z6 = editSecondPageModel.autoCutShow;
        }
        if ((i & 64) != 0) {
            z7 = editSecondPageModel.subTitleShow;
        }
        if ((i & 128) != 0) {
            z8 = editSecondPageModel.cropPageShow;
        }
        if ((i & 256) != 0) {
            z9 = editSecondPageModel.textEditShow;
        }
        if ((i & 512) != 0) {
            z10 = editSecondPageModel.saveLocalMenuShow;
        }
        if ((i & 1024) != 0) {
            z11 = editSecondPageModel.privacySettingShow;
        }
        // With mask 0 no source field is read, so this call is what makes a null source throw.
        editSecondPageModel.getClass();
        return new EditSecondPageModel(z14, z12, z3, z4, z5, z6, z7, z8, z9, z10, z11);
    }

    /**
     * Argument order is editPro, filterPanel, stickerPanel, audioEdit, effectPanel, autoCut,
     * subTitle, cropPage, textEdit, saveLocalMenu, privacySetting.
     */
    public EditSecondPageModel(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10, boolean z11) {
        this.editProShow = z;
        this.filterPanelShow = z2;
        this.stickerPanelShow = z3;
        this.audioEditShow = z4;
        this.effectPanelShow = z5;
        this.autoCutShow = z6;
        this.subTitleShow = z7;
        this.cropPageShow = z8;
        this.textEditShow = z9;
        this.saveLocalMenuShow = z10;
        this.privacySettingShow = z11;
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
        // All eleven flags must match. Keep this in step with hashCode.
        if (this.editProShow != editSecondPageModel.editProShow || this.filterPanelShow != editSecondPageModel.filterPanelShow || this.stickerPanelShow != editSecondPageModel.stickerPanelShow || this.audioEditShow != editSecondPageModel.audioEditShow || this.effectPanelShow != editSecondPageModel.effectPanelShow || this.autoCutShow != editSecondPageModel.autoCutShow || this.subTitleShow != editSecondPageModel.subTitleShow || this.cropPageShow != editSecondPageModel.cropPageShow || this.textEditShow != editSecondPageModel.textEditShow || this.saveLocalMenuShow != editSecondPageModel.saveLocalMenuShow || this.privacySettingShow != editSecondPageModel.privacySettingShow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all eleven flags in constructor order with multiplier 31. Equal models must hash
        // equally.
        return (((((((((Boolean.hashCode(this.editProShow) * 31 + Boolean.hashCode(this.filterPanelShow)) * 31
                + Boolean.hashCode(this.stickerPanelShow)) * 31 + Boolean.hashCode(this.audioEditShow)) * 31
                + Boolean.hashCode(this.effectPanelShow)) * 31 + Boolean.hashCode(this.autoCutShow)) * 31
                + Boolean.hashCode(this.subTitleShow)) * 31 + Boolean.hashCode(this.cropPageShow)) * 31
                + Boolean.hashCode(this.textEditShow)) * 31 + Boolean.hashCode(this.saveLocalMenuShow)) * 31
                + Boolean.hashCode(this.privacySettingShow);
    }

    @Override
    public final String toString() {
        return "EditSecondPageModel(editProShow=" + this.editProShow + ", filterPanelShow=" + this.filterPanelShow + ", stickerPanelShow=" + this.stickerPanelShow + ", audioEditShow=" + this.audioEditShow + ", effectPanelShow=" + this.effectPanelShow + ", autoCutShow=" + this.autoCutShow + ", subTitleShow=" + this.subTitleShow + ", cropPageShow=" + this.cropPageShow + ", textEditShow=" + this.textEditShow + ", saveLocalMenuShow=" + this.saveLocalMenuShow + ", privacySettingShow=" + this.privacySettingShow + ")";
    }

    /**
     * Same as the int constructor: every flag false.
     */
    public EditSecondPageModel() {
        this(0);
    }
}
