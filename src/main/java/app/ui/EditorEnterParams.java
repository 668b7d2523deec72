/*
 * Serializable bag of entry options for the editor: how it was entered, which features are
 * enabled, and the restore or draft context. Only the non-transient fields survive Java
 * serialization: anchor type, 9:16 flag, text flag and caption caches, ban-music mode, effect
 * multi-track, retake id, scheme and AI-playground flags, enter-from string, move position, slot
 * id, stick-point music and the slide flag. fromEditRoot and fromEditNow are final and set only
 * through the constructor. Derived queries combine these flags with the attached edit model:
 * getPerformanceEnterFrom, isSpecialMode, enterFromSideMenu and isCreatedFromEditNow.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;

/**
 * 控制入参
 */
public final class EditorEnterParams implements Serializable {
    /**
     * A non-empty anchor type makes getPerformanceEnterFrom report FROM_ANCHOR when no earlier
     * rule matches.
     */
    public String editorProAnchorType;
    /**
     * Deserialization does not run this class's constructor, so transient fields come back as
     * false, null or 0.
     */
    public transient boolean needStartEditorProImmediately;

    /**
     * Transient, so a deserialized instance has no model and the derived queries below take their
     * null-model paths.
     */
    public transient VideoPublishEditModel editModel;
    /**
     * Boxed, so null means unset, as distinct from false.
     */
    public Boolean photo9To16;

    public transient boolean onlyCaptionMode;
    public boolean fromText;
    public ArrayList<Pair<String, String>> inlineCaptionCaches;
    public transient Effect captionCaptionTemplate;
    /**
     * A non-null mode on its own makes isSpecialMode true.
     */
    public BanMusicMode changeBanMusicMode;

    public transient boolean fromCaptionClick;
    /**
     * EditPageObserver reads this to apply retouch config on non-draft entries.
     */
    public transient boolean fromRetouch;
    public transient boolean retouchMultiTrackMode;
    public boolean effectMultiTrackMode;

    public String retakeCommitId;
    public transient float editPageTextInputPositionY;

    public boolean fromSchemeLaunched;
    public boolean fromAiPlaygroundLoadingPage;

    public String enterFrom;

    /**
     * The constructor starts transition and filter as enabled while beat and sticker start
     * disabled; after deserialization all four read false.
     */
    public transient boolean enableTransition;
    public transient boolean enableFilter;
    public transient boolean enableBeat;
    public transient boolean enableSticker;

    public transient String enterSelectedFuncType;

    public transient boolean autoOpenEPFromAsyncMagic;
    public transient boolean autoOpenEPFromAIGC;
    public long enterMovePos;

    /**
     * Yields FROM_CREATE_TEMPLATE when no earlier rule in getPerformanceEnterFrom matches.
     */
    public transient boolean templateCreate;

    /**
     * Switches getPerformanceEnterFrom into its draft-restore branch and enables the nows-shoot
     * check in isCreatedFromEditNow.
     */
    public transient boolean restoreFromDraft;
    public transient boolean restoreData;
    public transient boolean restoreFromSystem;

    public transient boolean fromCompatibleKeyFrame;
    /**
     * Drives enterFromSideMenu and getInitIntent; when it is null, both report nothing.
     */
    public transient EditorProEnterMode enterMode;

    public String enterSelectSlotId;
    public ArrayList<AVMusic> stickPointMusicList;

    public boolean slideInto;

    /**
     * Final and transient: fixed by the constructor, and false on any deserialized instance.
     */
    public final transient boolean fromEditRoot;

    public final transient boolean fromEditNow;

    public transient LoadEventCallback mobParam;

    public EditorEnterParams() {
        // A default entry is neither from the edit root nor from edit-now.
        this(false, false);
    }

    public EditorEnterParams(boolean fromEditRoot, boolean fromEditNow) {
        this.enableTransition = true;
        this.enableFilter = true;

        this.fromEditRoot = fromEditRoot;
        this.fromEditNow = fromEditNow;
    }


    /**
     * 是否是编辑主页进来
     */
    public final boolean isFromEditRoot() {
        return fromEditRoot;
    }


    public final boolean isFromEditNow() {
        return fromEditNow;
    }

    /**
     * 表示是否特殊编辑态进入
     */
    public final boolean isSpecialMode() {
        // Any one of three conditions is enough. For example, a set ban-music mode with both
        // multi-track flags false returns true.
        return this.effectMultiTrackMode || this.retouchMultiTrackMode || this.changeBanMusicMode != null;
    }

    /**
     * 表示是否是侧边栏进入/挂载点进入
     */
    public final boolean enterFromSideMenu() {
        EditorProEnterMode it = this.enterMode;
        // A null mode returns false; otherwise any of the four mode flags qualifies.
        return it != null && (it.fromSideMenu || it.fromCaption || it.fromEntryPoint || it.fromFilter);
    }


    public final boolean isFromText() {
        return fromText;
    }

    public final void setFromText(boolean fromText) {
        this.fromText = fromText;
    }


    /**
     * May return null, and unboxing that result in a caller throws NullPointerException.
     */
    public final Boolean isPhoto9To16() {
        return photo9To16;
    }

    public final void setPhoto9To16(Boolean photo9To16) {
        this.photo9To16 = photo9To16;
    }


    public final boolean getEffectMultiTrackMode() {
        return effectMultiTrackMode;
    }

    public final void setEffectMultiTrackMode(boolean effectMultiTrackMode) {
        this.effectMultiTrackMode = effectMultiTrackMode;
    }

    public final boolean getAutoOpenEPFromAIGC() {
        return autoOpenEPFromAIGC;
    }

    public final void setAutoOpenEPFromAIGC(boolean autoOpenEPFromAIGC) {
        this.autoOpenEPFromAIGC = autoOpenEPFromAIGC;
    }

    public final boolean getFromCaptionClick() {
        return fromCaptionClick;
    }

    public final void setFromCaptionClick(boolean fromCaptionClick) {
        this.fromCaptionClick = fromCaptionClick;
    }

    public final boolean getOnlyCaptionMode() {
        return onlyCaptionMode;
    }

    public final void setOnlyCaptionMode(boolean onlyCaptionMode) {
        this.onlyCaptionMode = onlyCaptionMode;
    }

    public final boolean getNeedStartEditorProImmediately() {
        return needStartEditorProImmediately;
    }

    public final void setNeedStartEditorProImmediately(boolean needStartEditorProImmediately) {
        this.needStartEditorProImmediately = needStartEditorProImmediately;
    }

    public final VideoPublishEditModel getEditModel() {
        return editModel;
    }

    public final ArrayList<AVMusic> getStickPointMusicList() {
        return stickPointMusicList;
    }


    public final void setStickPointMusicList(ArrayList<AVMusic> value) {
        this.stickPointMusicList = value;
    }

    public final void setEditModel(VideoPublishEditModel value) {
        this.editModel = value;
    }

    public final boolean isSlideInto() {
        return this.slideInto;
    }

    public final void setSlideInto(boolean value) {
        this.slideInto = value;
    }

    public final String getEditorProAnchorType() {
        return editorProAnchorType;
    }

    public final void setEditorProAnchorType(String value) {
        this.editorProAnchorType = value;
    }

    public final boolean isFromCompatibleKeyFrame() {
        return fromCompatibleKeyFrame;
    }

    public final void setFromCompatibleKeyFrame(boolean value) {
        this.fromCompatibleKeyFrame = value;
    }

    public final float getEditPageTextInputPositionY() {
        return editPageTextInputPositionY;
    }

    public final void setEditPageTextInputPositionY(float value) {
        this.editPageTextInputPositionY = value;
    }

    public final ArrayList<Pair<String, String>> getInlineCaptionCaches() {
        return inlineCaptionCaches;
    }

    public final void setInlineCaptionCaches(ArrayList<Pair<String, String>> value) {
        this.inlineCaptionCaches = value;
    }


    public final boolean getFromRetouch() {
        return fromRetouch;
    }

    public final void setFromRetouch(boolean value) {
        this.fromRetouch = value;
    }

    public final boolean getRetouchMultiTrackMode() {
        return retouchMultiTrackMode;
    }

    public final void setRetouchMultiTrackMode(boolean value) {
        this.retouchMultiTrackMode = value;
    }

    public final String getRetakeCommitId() {
        return retakeCommitId;
    }

    public final void setRetakeCommitId(String value) {
        this.retakeCommitId = value;
    }

    public final boolean getAutoOpenEPFromAsyncMagic() {
        return autoOpenEPFromAsyncMagic;
    }

    public final void setAutoOpenEPFromAsyncMagic(boolean value) {
        this.autoOpenEPFromAsyncMagic = value;
    }

    public final Effect getCaptionCaptionTemplate() {
        return captionCaptionTemplate;
    }

    public final void setCaptionCaptionTemplate(Effect value) {
        this.captionCaptionTemplate = value;
    }

    public final BanMusicMode getChangeBanMusicMode() {
        return changeBanMusicMode;
    }

    public final void setChangeBanMusicMode(BanMusicMode value) {
        this.changeBanMusicMode = value;
    }

    public final boolean getEnableTransition() {
        return enableTransition;
    }

    public final void setEnableTransition(boolean value) {
        this.enableTransition = value;
    }

    public final boolean getEnableFilter() {
        return enableFilter;
    }

    public final void setEnableFilter(boolean value) {
        this.enableFilter = value;
    }

    public final boolean getEnableBeat() {
        return enableBeat;
    }

    public final void setEnableBeat(boolean value) {
        this.enableBeat = value;
    }

    public final boolean getEnableSticker() {
        return enableSticker;
    }

    public final void setEnableSticker(boolean value) {
        this.enableSticker = value;
    }

    public final String getEnterSelectedFuncType() {
        return enterSelectedFuncType;
    }

    public final void setEnterSelectedFuncType(String value) {
        this.enterSelectedFuncType = value;
    }

    public final long getEnterMovePos() {
        return enterMovePos;
    }

    public final void setEnterMovePos(long value) {
        this.enterMovePos = value;
    }

    /**
     * Classifies the entry by checking in a fixed priority: edit root, edit-now, draft restore,
     * draft-box model, non-empty anchor type, template creation, edit tab, album, then unknown.
     * For example, fromEditNow true together with restoreFromDraft true still yields
     * FROM_EDITOR_NOW, because that check comes first.
     */
    public final EnterFrom3 getPerformanceEnterFrom() {
        if (fromEditRoot) return EnterFrom3.FROM_EDITOR_ROOT;
        if (fromEditNow) return EnterFrom3.FROM_EDITOR_NOW;

        // Within a draft restore, system restore wins. A null model, or a draft source other than
        // 0 or 2, yields FROM_UNKNOWN without trying any later rule.
        if (restoreFromDraft) {
            if (restoreFromSystem) {
                return EnterFrom3.FROM_RESTORE;
            }
            final BaseShortVideoContext editModel = this.editModel;
            if (editModel != null) {
                if (editModel.mDraftToEditFrom == 0) { // 0表示草稿箱
                    return EnterFrom3.FROM_DRAFT;
                }
                if (editModel.mDraftToEditFrom == 2) {
                    return EnterFrom3.FROM_FEED_RESTORE;
                }
            }
            return EnterFrom3.FROM_UNKNOWN;
        }
        // Reached only when not restoring from a draft. A model flagged as a draft with source 0
        // still counts as a draft entry here.
        VideoPublishEditModel editModel = this.editModel;
        if (editModel != null) {
            if (editModel.creativeModel.draftInfoModel.isDraft && editModel.mDraftToEditFrom == 0) {// 0表示草稿箱
                return EnterFrom3.FROM_DRAFT;
            }
        }
        if (StringParser.isNotEmpty(editorProAnchorType)) {
            return EnterFrom3.FROM_ANCHOR;
        }
        if (templateCreate) {
            return EnterFrom3.FROM_CREATE_TEMPLATE;
        }
        // Edit tab is checked before album, so a model matching both reports FROM_EDITOR_TAB.
        if (v4.isFromEditTab(editModel)) {
            return EnterFrom3.FROM_EDITOR_TAB;
        }
        if (v4.isEditorProInAlbum(editModel)) {
            return EnterFrom3.FROM_ALBUM;
        }
        return EnterFrom3.FROM_UNKNOWN;
    }

    public final String getEnterFrom() {
        return enterFrom;
    }

    public final void setEnterFrom(String value) {
        this.enterFrom = value;
    }

    public final EditorProEnterMode getEnterMode() {
        return enterMode;
    }

    /**
     * Returns the enter mode's intent, or null when no mode is set.
     */
    public final InitIntent getInitIntent() {
        final EditorProEnterMode it = this.enterMode;
        return it == null ? null : it.intent;

    }

    public final void setEnterMode(EditorProEnterMode value) {
        this.enterMode = value;
    }


    public final void setEnterSelectSlotId(String value) {
        this.enterSelectSlotId = value;
    }

    public final String getEnterSelectSlotId() {
        return enterSelectSlotId;
    }


    public final void setInitIntent(InitIntent intent) {
    }

    public final void setFromSchemeLaunched(boolean value) {
        this.fromSchemeLaunched = value;
    }

    public final boolean isFromSchemeLaunched() {
        return fromSchemeLaunched;
    }

    public final boolean isFromAIPlaygroundLoadingPage() {
        return fromAiPlaygroundLoadingPage;
    }

    public final void setFromAIPlaygroundLoadingPage(boolean fromAiPlaygroundLoadingPage) {
        this.fromAiPlaygroundLoadingPage = fromAiPlaygroundLoadingPage;
    }

    public final void setRestoreFromDraft(boolean value) {
        this.restoreFromDraft = value;
    }

    public final boolean isRestoreFromDraft() {
        return restoreFromDraft;
    }

    public final void setRestoreData(boolean value) {
        this.restoreData = value;
    }

    public final boolean isRestoreData() {
        return restoreData;
    }

    public final void setRestoreFromSystem(boolean value) {
        this.restoreFromSystem = value;
    }

    public final boolean isRestoreFromSystem() {
        return restoreFromSystem;
    }

    public final void setTemplateCreate(boolean value) {
        this.templateCreate = value;
    }

    public final boolean isTemplateCreate() {
        return templateCreate;
    }

    /**
     * True for an edit-now entry, or for a draft restore whose model carries a nows shoot model.
     * For example, restoreFromDraft true with a nows shoot model set returns true even when
     * fromEditNow is false.
     */
    public final boolean isCreatedFromEditNow() {
        boolean flag1 = false;
        if (restoreFromDraft && editModel != null
                && editModel
                .creativeModel.nowsShootModel != null) {
            flag1 = true;
        }
        return fromEditNow || flag1;
    }

    /**
     * Transient, so the callback is not serialized and is null after deserialization.
     */
    public final void setMobParam(LoadEventCallback value) {
        this.mobParam = value;
    }

    public final LoadEventCallback getMobParam() {
        return mobParam;
    }
}
