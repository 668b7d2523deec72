/*
 * Turns an edit toolbar item model into a ToolbarItemConfig and decides which toolbar item type
 * that config carries. createToolbarItem picks the item type in one of two ways, then copies icon,
 * label, colour, progress and style fields from the model and the selected, enable and clickable
 * flags from the ToolbarStatus into the config. resolveActionType maps an int type to an
 * EditActionType2. Some types get fixed answers based on the entry or settings. Other types must
 * pass a toolbar-variant check before the enum lookup. Any type that cannot be matched throws
 * IllegalStateException, so callers must only pass supported types.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.camera.ability.EditService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.tiktok.lite.R;

import app.event.ToolbarItemConfig;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditToolbarItemFactory {
    public static final EditToolbarItemFactory INSTANCE = new EditToolbarItemFactory();
    /**
     * The returned config combines the model's fields with the status flags. It throws when the
     * type has no matching entry in whichever lookup applies.
     */
    public static ToolbarItemConfig createToolbarItem(EditToolbarItemModel itemModel,
                                                      VideoPublishEditModel videoPublishEditModel,
                                                      boolean isMixEditing, ToolbarStatus toolbarStatus) {
        ToolbarItemType item;
        // Pro-story-eligible models are matched against ToolbarEntry by type. All other models go
        // through resolveActionType.
        if (VideoEditPageUtils.isEditorProStoryEligibleB(videoPublishEditModel)) {
            int type = itemModel.type;
            // This is a linear search. The first entry whose getType equals the model's type wins,
            // and item stays null when nothing matches.
            Iterator iterator = ToolbarEntry.getEntries().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                Object next = iterator.next();
                if (((ToolbarEntry) next).getType() == type) {
                    item = (ToolbarEntry) next;
                    break;
                }
            }
            // An unmatched type fails here at once, so item can never be null when getSection is
            // called further down.
            if (item == null)
                throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(type)
                    .append(") is not adapt to new toolbar")));
        } else {
            item= resolveActionType(videoPublishEditModel, itemModel.type);
        }
        int tuxIcon = itemModel.tuxIcon;
        int title_res = itemModel.labelRes;
        int iconRes = itemModel.iconRes;
        boolean selected = toolbarStatus.selected;
        String str = itemModel.label;
        Function1<CardViewHolder8, Unit> function1 = itemModel.animationRegistry;
        // When the optimize experiment is on, the fallback colour is 0. Otherwise it is the
        // R.attr.e5 attribute.
        int defaultIconColor = ToolbarExperiments.isOptimizeEnabled() ? 0 : R.attr.e5;
        int tuxIconColor = itemModel.tuxIconColor;
        // Zero or negative model colours fall back to the default. For example, tuxIconColor 0
        // with the experiment off becomes R.attr.e5, and a positive value is kept.
        if (tuxIconColor <= 0) {
            tuxIconColor = defaultIconColor;
        }
        // This is true only for items in the SLIDE section while mix editing. The same item
        // outside mix editing gives false.
        boolean slideSelected = item.getSection() == ToolbarSection.SLIDE && isMixEditing;
        AiLivePhotoState aiLivePhotoState = itemModel.uiStyle;
        ProgressInfo4 progressInfo = itemModel.progressModel;
        boolean enableProgressBar = itemModel.enableProgressBar;
        boolean enable = toolbarStatus.enable;
        boolean clickable = toolbarStatus.clickable;
        // The model's visibleInCollapsedState and iconResBeforeText are passed straight through.
        // Slots with no source here are filled with null or zero.
        return new ToolbarItemConfig(tuxIcon, title_res, item, tuxIconColor, iconRes, selected, enable, clickable, slideSelected, null, str, function1, 0, aiLivePhotoState, progressInfo, enableProgressBar, itemModel.visibleInCollapsedState, itemModel.iconResBeforeText, null, 0, 0.0f, 257010192);
    }

    /**
     * Maps a toolbar type to its EditActionType2. Types 15, 30 and 1800 always return a fixed pair
     * or a single value. Type 21 returns STORY_AUTO_CUT only in the enabled story case. Type 25
     * chooses between the two save-local values. All other types, and type 21 outside that story
     * case, go through the variant check and then the enum lookup.
     */
    public static EditActionType2 resolveActionType(VideoPublishEditModel videoPublishEditModel,
        int i
    ) {
        // The nested inequality checks act as a switch on i. Each value that is singled out is
        // handled in the else branch that matches it further down.
        if (i != 15) {
            if (i != 21) {
                if (i != 25) {
                    if (i != 30) {
                        // For type 1800 the AI live photo entry check chooses between
                        // AI_LIVE_PHOTO and POST_AI_LIVE_PHOTO.
                        if (i == 1800) {
                            return AiLiveEntryChecks.isAiLivePhotoEntry(videoPublishEditModel) ? EditActionType2.AI_LIVE_PHOTO : EditActionType2.POST_AI_LIVE_PHOTO;
                        }
                        // Outside story and DM entries, the type must also exist in the active toolbar variant
                        checkToolbarVariant:
                        {
                            if (!VideoEditPageUtils.isStoryOnlyEntry(videoPublishEditModel) && !videoPublishEditModel.isEnterFromDM()) {
                                // Only fix counts 5 and 7 have their own entry list. With any
                                // other count the check is skipped and the enum lookup alone
                                // decides.
                                if (ToolbarExperiments.getEditFixCount() == 5) {
                                    ToolbarScene5Entry[] scene5Entries = ToolbarScene5Entry.values();
                                    for (ToolbarScene5Entry scenefiveEntry : scene5Entries) {
                                        if (scenefiveEntry.getType() == i) {
                                            // Breaking the label on a match jumps past the throw,
                                            // and also past the count-7 block.
                                            break checkToolbarVariant;
                                        }
                                    }
                                    // A type missing from the count-5 list throws even if
                                    // EditActionType2 defines it. For example, type 40 is accepted
                                    // by the enum but still fails here when it is not a
                                    // ToolbarScene5Entry type.
                                    throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i)
                                        .append(") is not adapt to new toolbar")));
                                }
                                if (ToolbarExperiments.getEditFixCount() == 7) {
                                    ToolbarScene7Entry[] scene7Entries = ToolbarScene7Entry.values();
                                    for (ToolbarScene7Entry scenesevenEntry : scene7Entries) {
                                        if (scenesevenEntry.getType() == i) {
                                            break checkToolbarVariant;
                                        }
                                    }
                                    throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i)
                                        .append(") is not adapt to new toolbar")));
                                }
                            }
                        }
                        // The first enum constant whose getType equals i is returned. This runs
                        // only after the variant check has passed or been skipped.
                        EditActionType2[] values = EditActionType2.values();
                        int length = values.length;
                        for (int count = 0; count < length; count++) {
                            EditActionType2 editActionType2 = values[count];
                            if (editActionType2.getType() == i) {
                                return editActionType2;
                            }
                        }
                        throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i)
                            .append(") is not adapt to new toolbar")));
                    } else {
                        return EditActionType2.AI_VISUAL_POET;
                    }
                } else {
                    // With the settings flag on, SAVE_LOCAL is returned when there is no edit
                    // service or when it cannot save this creative model locally. In every other
                    // case the code returns SAVE_LOCAL_TOP.
                    if (SettingsManager2.getPrimaryProvider().getFlag(31744, "studio_put_save_local_to_bottom", true, false)) {
                        EditService contextEditService = CameraServices.getEditService();
                        if (contextEditService == null || !contextEditService.canSaveLocal(videoPublishEditModel.creativeModel)) {
                            return EditActionType2.SAVE_LOCAL;
                        }
                    }
                    return EditActionType2.SAVE_LOCAL_TOP;
                }
            } else if (SettingsHolderM.isEnabled() && VideoEditPageUtils.isStoryOnlyEntry(videoPublishEditModel)) {
                return EditActionType2.STORY_AUTO_CUT;
            } else {
                // Outside story and DM entries, the type must also exist in the active toolbar variant
                checkToolbarVariant:
                {
                    // This is the same variant check as the generic branch. A story-only entry
                    // with the setting off skips it, so type 21 then depends only on the enum
                    // lookup.
                    if (!VideoEditPageUtils.isStoryOnlyEntry(videoPublishEditModel) && !videoPublishEditModel.isEnterFromDM()) {
                        if (ToolbarExperiments.getEditFixCount() == 5) {
                            ToolbarScene5Entry[] scene5Entries = ToolbarScene5Entry.values();
                            for (ToolbarScene5Entry scenefiveEntry : scene5Entries) {
                                if (scenefiveEntry.getType() == i) {
                                    break checkToolbarVariant;
                                }
                            }
                            throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i)
                                .append(") is not adapt to new toolbar")));
                        }
                        if (ToolbarExperiments.getEditFixCount() == 7) {
                            ToolbarScene7Entry[] scene7Entries = ToolbarScene7Entry.values();
                            for (ToolbarScene7Entry scenesevenEntry : scene7Entries) {
                                if (scenesevenEntry.getType() == i) {
                                    break checkToolbarVariant;
                                }
                            }
                            throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i)
                                .append(") is not adapt to new toolbar")));
                        }
                    }
                }
                EditActionType2[] values = EditActionType2.values();
                int length = values.length;
                for (int count = 0; count < length; count++) {
                    EditActionType2 editActionType2 = values[count];
                    if (editActionType2.getType() == i) {
                        return editActionType2;
                    }
                }
                throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i)
                    .append(") is not adapt to new toolbar")));
            }
        } else {
            // Type 15 becomes EDITOR for editor entries and ADJUST_CLIPS for all other entries.
            return EditorEntryChecks.isEditorEntry(videoPublishEditModel) ? EditActionType2.EDITOR : EditActionType2.ADJUST_CLIPS;
        }
    }
}
