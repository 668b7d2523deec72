/*
 * Zero-argument callback that applies an auto-cut result to the edit page. It first exits the edit
 * session, then stops if the host activity is gone. Otherwise it takes one of three paths:
 * preloading, backward auto-cut, or the normal path. The normal path handles sound-sync and
 * AI-alive materials and replaces the music in the mixed-editing view. Both non-preloading paths
 * end by recording the auto-cut model.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModelKt;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every collaborator is fixed at construction, and invoke reads these fields instead of taking
 * arguments. Fields typed as views, controllers, the session and the listener may be null and are
 * checked before use.
 */
public final class AutoCutEditAction extends Lambda implements Function0 {
    public final EditSession callback;
    public final Context context;
    public final boolean isPreloading;
    public final boolean syncMusic;
    public final AutoCutResult result;
    public final AVMusic music;
    public final VideoPublishEditModel editModel;
    public final MixEditingView imageEditor;
    public final AutoCutModel autoCutModel;
    public final AutoCutMediaModelListInfo mediaListInfo;
    public final DiContainer diContainer;
    public final MusicPreviewApi playerController;
    public final ComponentApiI volumeController;
    public final EditToolbarApi effectController;
    public final AutoCutEditTask editHelper;

    public AutoCutEditAction(EditSession editSession, Context context, boolean z, boolean z2, AutoCutResult autoCutResult, AVMusic aVMusic, VideoPublishEditModel videoPublishEditModel, MixEditingView mixEditingView, AutoCutModel autoCutModel, AutoCutMediaModelListInfo autoCutMediaModelListInfo, DiContainer diContainer, MusicPreviewApi musicPreviewApi, ComponentApiI componentApiI, EditToolbarApi editToolbarApi, AutoCutEditTask autoCutEditTask) {
        // Declares an arity of zero for the Lambda base, matching invoke().
        super(0);
        this.callback = editSession;
        this.context = context;
        this.isPreloading = z;
        this.syncMusic = z2;
        this.result = autoCutResult;
        this.music = aVMusic;
        this.editModel = videoPublishEditModel;
        this.imageEditor = mixEditingView;
        this.autoCutModel = autoCutModel;
        this.mediaListInfo = autoCutMediaModelListInfo;
        this.diContainer = diContainer;
        this.playerController = musicPreviewApi;
        this.volumeController = componentApiI;
        this.effectController = editToolbarApi;
        this.editHelper = autoCutEditTask;
    }

    @Override
    public final Object invoke() {
        EditSession session = this.callback;
        // The session is exited before the activity check, so it ends even when the rest of the
        // work is skipped.
        if (session != null) {
            session.exit();
        }
        AutoCutEditHelper helper = AutoCutEditHelper.INSTANCE;
        Context context = this.context;
        helper.getClass();
        // When the activity is gone, nothing else runs and invoke just returns Unit.
        if (!AutoCutEditHelper.isActivityGone(context)) {
            boolean preloading = this.isPreloading;
            // Stays null in the preloading and backward paths. Only the normal path sets it, and
            // from there it becomes the first argument of replaceMusic.
            AutoCutResult autoCutResult = null;
            // Starts as enabled for toolbar item 20. It is cleared only in the backward path, for
            // a cut-same template whose voice is not muted.
            boolean z = true;
            if (preloading) {
                // With syncMusic set, the result takes over the captured music and the edit
                // model's current music path before any view sees it.
                if (this.syncMusic) {
                    AutoCutResult result = this.result;
                    result.music = this.music;
                    result.musicPath = this.editModel.getMMusicPath();
                }
                MixEditingView mixEditingView = this.imageEditor;
                if (mixEditingView != null) {
                    // Preloading marks the item state with true; the other paths pass false.
                    mixEditingView.updateItemState(this.result, true);
                }
                // In photo creation mode the result is also kept in the shared static holder,
                // where code outside this callback can read it.
                if (ContentInfoUtils.isPhotoCreationMode(this.editModel)) {
                    EditStateHolder.currentState = this.result;
                }
                // Stores a copy of the current media list as the original list and tags the
                // request source with the PRELOADING ordinal.
                this.autoCutModel.oriMediaList = AutoCutThemeUtils.copyMediaList(this.mediaListInfo.mediaList);
                this.autoCutModel.requestSource = AutoCutRequestSource.PRELOADING.ordinal();
                // The panel listener is optional in the DI container. When it exists, it gets the
                // music id, or "" when the music or its id is null.
                AutoCutPanelListener listener = (AutoCutPanelListener) this.diContainer.get(null, AutoCutPanelListener.class);
                if (listener != null) {
                    AVMusic musicValue = this.music;
                    String musicId;
                    if (musicValue == null || (musicId = musicValue.getMusicId()) == null) {
                        musicId = "";
                    }
                    listener.onTabSelected(musicId);
                }
            } else {
                // Backward auto-cut path: restores the music, rebuilds the volume and toolbar
                // state for the template type, and exports the NLE data.
                if (BackwardCutChecker.isBackwardAutoCut(this.editModel.creativeModel)) {
                    if (this.syncMusic) {
                        AutoCutResult result = this.result;
                        result.music = this.music;
                        result.musicPath = this.editModel.getMMusicPath();
                    }
                    VideoPublishEditModel model = this.editModel;
                    MusicPreviewApi playerController = this.playerController;
                    // Restores music from the edit model's music business model. The player panel
                    // is expanded only when a player controller was supplied.
                    MusicLoopHelper.restoreMusic(null, false, model.creativeModel.musicBuzModel);
                    if (playerController != null) {
                        playerController.setPanelExpanded(true);
                    }
                    MixEditingView mixEditingView = this.imageEditor;
                    if (mixEditingView != null) {
                        AutoCutResult result = this.result;
                        // Removes the result item, marks its state false and hides loading, in
                        // that order, on the same view.
                        mixEditingView.removeItem(result);
                        mixEditingView.updateItemState(result, false);
                        mixEditingView.hideLoading();
                    }
                    int curTemplateType = this.autoCutModel.curTemplateType;
                    TemplateType cutSameType = TemplateType.CUT_SAME;
                    // For any template type other than CUT_SAME, sets the layout flags (false,
                    // false, true) first. The mute branch below may set them again.
                    if (curTemplateType != cutSameType.getValue()) {
                        ComponentApiI toolbar = this.volumeController;
                        if (toolbar != null) {
                            toolbar.setLayoutFlags(false, false, true);
                        }
                    }
                    // Muted voice forces volume and alpha to 0. Otherwise CUT_SAME gets volume 1.0
                    // and every other type gets 0.0, and the alpha copies the volume. For example,
                    // an unmuted CUT_SAME template gives volume 1.0, alpha 1.0 and a first layout
                    // flag of true.
                    if (this.result.shouldMuteVoice()) {
                        this.editModel.setVoiceVolume(0.0f);
                        ComponentApiI toolbar = this.volumeController;
                        if (toolbar != null) {
                            toolbar.setAlpha(0.0f);
                        }
                        ComponentApiI layoutToolbar = this.volumeController;
                        if (layoutToolbar != null) {
                            layoutToolbar.setLayoutFlags(false, false, true);
                        }
                    } else {
                        this.editModel.setVoiceVolume(this.autoCutModel.curTemplateType == cutSameType.getValue() ? 1.0f : 0.0f);
                        ComponentApiI toolbar = this.volumeController;
                        if (toolbar != null) {
                            toolbar.setAlpha(this.editModel.getVoiceVolume());
                        }
                        ComponentApiI layoutToolbar = this.volumeController;
                        if (layoutToolbar != null) {
                            layoutToolbar.setLayoutFlags(this.autoCutModel.curTemplateType == cutSameType.getValue(), false, true);
                        }
                    }
                    EditToolbarApi toolbarApi = this.effectController;
                    if (toolbarApi != null) {
                        // Item 20 is disabled only when the template is CUT_SAME and the voice is
                        // not muted. Items 15 and 1300 are always hidden here. refresh runs after
                        // the changes so they take effect together.
                        if (this.autoCutModel.curTemplateType == cutSameType.getValue() && !this.result.shouldMuteVoice()) {
                            z = false;
                        }
                        toolbarApi.setItemEnabled(20, z);
                        toolbarApi.setItemVisible(15, false);
                        toolbarApi.setItemVisible(1300, false);
                        toolbarApi.refresh();
                    }
                    AutoCutHelper autoCutHelper = AutoCutHelper.INSTANCE;
                    NLEModel model2 = this.result.nleModel;
                    int value = TemplateType.ALGORITHM_TEMPLATE.getValue();
                    autoCutHelper.getClass();
                    // The NLE data is exported with the ALGORITHM_TEMPLATE type value whatever the
                    // current template type is. It is stored on the anchor model, and then the
                    // backward-process flag is cleared.
                    String nleData = AutoCutHelper.exportNleData(model2, value);
                    this.editModel.creativeModel.autoCutAnchorModel.nleData = nleData;
                    this.autoCutModel.backwardAutoCutProcess = false;
                } else {
                    // Normal path: updates the auto-cut state, builds a start result from the
                    // model's current selection, applies any sound-sync or AI-alive material, then
                    // replaces the music.
                    AutoCutEditHelper.updateAutoCutState(this.diContainer, this.editModel);
                    AutoCutSource source = AutoCutThemeUtils.sourceFromOrdinal(this.autoCutModel.curSource);
                    // startResult is built only when the stored source ordinal maps to a known
                    // source; otherwise it is null and reaches replaceMusic as null.
                    AutoCutResult startResult = source != null ? new AutoCutResult(source, this.autoCutModel.curIndexFromSource, this.autoCutModel.curTemplateType, null, null, null, null, this.autoCutModel.curTemplateId, this.autoCutModel.curTemplateGroupId, null, null, null, null, null, null, 4192760) : null;
                    AutoCutResult currentResult = this.result;
                    EditCommandDispatcher dispatcher = (EditCommandDispatcher) this.diContainer.get(null, EditCommandDispatcher.class);
                    // The selected material is null when no dispatcher is registered, and that
                    // skips both material branches below.
                    MixEditingMaterialItem material = dispatcher != null ? dispatcher.getSelectedMaterial() : null;
                    // The sound-sync branch runs only when its setting is on and the selected
                    // material has type SOUND_SYNC.
                    if (SoundSyncSetting.isEnabled() && material != null && material.type == MixEditingMaterialType.SOUND_SYNC) {
                        new CutsameItemConverter();
                        Asset asset = material.asset;
                        if (asset != null) {
                            VideoPublishEditModel model = this.editModel;
                            MixEditingView imageEditor = this.imageEditor;
                            CutsameDataItem item = CutsameItemConverter.fromAsset(asset);
                            // themeData is null when the asset cannot be converted, and that null
                            // is what each list entry is compared against.
                            AutoCutThemeData themeData = item != null ? CutsameThemeMapper.toThemeData(item, AutoCutSource.SOUND_SYNC, 0, AutoCutHelper.getTemplateConfig(false), false) : null;
                            List<AutoCutThemeData> templateList = model.creativeModel.autoCutModel.templateList;
                            // skip when the template is already in the list
                            boolean z2 = false;
                            // A List is always a Collection, so this only skips the scan when the
                            // list is empty; z2 then stays false.
                            if (!(templateList instanceof Collection) || !templateList.isEmpty()) {
                                Iterator<AutoCutThemeData> it = templateList.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else if (AutoCutThemeUtils.isSameTemplate(it.next(), themeData)) {
                                        z2 = true;
                                        break;
                                    }
                                }
                            }
                            // Sound sync is applied only for a template that is not yet listed,
                            // that converted, and when an editor view exists.
                            if (!z2 && item != null && imageEditor != null) {
                                AutoCutSource source2 = AutoCutSource.SOUND_SYNC;
                                AssetType type = AssetPanelModelKt.toAssetType(asset.getAsset_type());
                                TemplateType mappedType = type != null ? TemplateTypeMapper.fromAssetType(type) : null;
                                // Uses -1 when the asset type is unknown or has no matching
                                // template type.
                                int value2 = mappedType != null ? mappedType.getValue() : -1;
                                AssetSelectInfo selectInfo = material.downloadedAsset;
                                // Music is passed only when the downloaded asset is a MusicSource;
                                // otherwise null.
                                AVMusic musicValue = selectInfo instanceof MusicSource ? ((MusicSource) selectInfo).music : null;
                                imageEditor.applySoundSync(item, source2, value2, null, musicValue, null, true);
                            }
                        }
                        AutoCutResult result2 = this.result;
                        // After a sound-sync material, the result's music and path are taken from
                        // the edit model instead of the captured music.
                        result2.music = MusicBeanUtilKt.extractAVMusic(this.editModel.creativeModel.musicBuzModel);
                        result2.musicPath = this.editModel.getMMusicPath();
                        MixEditingView mixEditingView2 = this.imageEditor;
                        if (mixEditingView2 != null) {
                            mixEditingView2.updateItemState(result2, false);
                        }
                        // Clearing currentResult means replaceMusic gets null as its first
                        // argument after sound sync.
                        currentResult = null;
                    }
                    // With the template panel setting on, pushes the model's template list into
                    // the process view model of the host activity. Any Throwable is caught and
                    // wrapped, and the outcome is discarded, so a failure here does not stop the
                    // rest of the path.
                    if (TemplatePanelSetting.isEnabled()) {
                        AutoCutEditHelper autoCutEditHelper = AutoCutEditHelper.INSTANCE;
                        DiContainer diContainer = this.diContainer;
                        autoCutEditHelper.getClass();
                        HostActivity hostActivity = (HostActivity) diContainer.get(null, HostActivity.class);
                        if (hostActivity != null) {
                            AutoCutModel model = this.autoCutModel;
                            Object outcome;
                            try {
                                ViewModelProvider provider = ViewModelUtils.getProvider(hostActivity);
                                AutoCutProcessViewModel autoCutProcessViewModel;
                                if (provider != null && (autoCutProcessViewModel = provider.get(AutoCutProcessViewModel.class)) != null) {
                                    autoCutProcessViewModel.setTemplateList(model.templateList);
                                    outcome = Unit.INSTANCE;
                                } else {
                                    outcome = null;
                                }
                                Result2.constructor_impl(outcome);
                            } catch (Throwable th) {
                                outcome = new ResultFailure(th);
                                Result2.constructor_impl(outcome);
                            }
                            Result2.box_impl(outcome);
                        }
                    }
                    // From here on, autoCutResult is either this.result or null when a sound-sync
                    // material was handled.
                    autoCutResult = currentResult;
                    // The AI-alive branch mirrors the sound-sync one but uses the MIX_EDITING
                    // source and can pass an NLE model.
                    if (material != null && material.type == MixEditingMaterialType.AI_ALIVE_TEMPLATE) {
                        new CutsameItemConverter();
                        Asset aliveAsset = material.asset;
                        if (aliveAsset != null) {
                            VideoPublishEditModel model = this.editModel;
                            MixEditingView imageEditor = this.imageEditor;
                            CutsameDataItem item2 = CutsameItemConverter.fromAsset(aliveAsset);
                            AutoCutThemeData themeData2 = item2 != null ? CutsameThemeMapper.toThemeData(item2, AutoCutSource.MIX_EDITING, 0, AutoCutHelper.getTemplateConfig(false), false) : null;
                            List<AutoCutThemeData> templateList = model.creativeModel.autoCutModel.templateList;
                            boolean z3 = false;
                            if (!(templateList instanceof Collection) || !templateList.isEmpty()) {
                                Iterator<AutoCutThemeData> it2 = templateList.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    } else if (AutoCutThemeUtils.isSameTemplate(it2.next(), themeData2)) {
                                        z3 = true;
                                        break;
                                    }
                                }
                            }
                            // A new, convertible template clears autoCutResult even when there is
                            // no editor view, so replaceMusic then gets null.
                            if (!z3 && item2 != null) {
                                autoCutResult = null;
                                if (imageEditor != null) {
                                    AutoCutSource source3 = AutoCutSource.MIX_EDITING;
                                    AssetType type2 = AssetPanelModelKt.toAssetType(aliveAsset.getAsset_type());
                                    // Stays -1 unless both the asset type and its template type
                                    // resolve.
                                    int value3 = -1;
                                    if (type2 != null) {
                                        TemplateType templateType = TemplateTypeMapper.fromAssetType(type2);
                                        if (templateType != null) {
                                            value3 = templateType.getValue();
                                        }
                                    }
                                    AssetSelectInfo selectInfo2 = material.downloadedAsset;
                                    NLEModel nLEModel = null;
                                    // The NLE model is passed only when the downloaded asset is a
                                    // MusicNleSource with a node. It is a deepClone of that node
                                    // cast with NLEModel.dynamicCast; otherwise it is null.
                                    if (selectInfo2 instanceof MusicNleSource) {
                                        NLENode node = ((MusicNleSource) selectInfo2).node;
                                        if (node != null) {
                                            nLEModel = NLEModel.dynamicCast(node.deepClone());
                                        }
                                    }
                                    AssetSelectInfo selectInfo3 = material.downloadedAsset;
                                    AVMusic aVMusic2 = selectInfo3 instanceof MusicNleSource ? ((MusicNleSource) selectInfo3).music : null;
                                    imageEditor.applySoundSync(item2, source3, value3, nLEModel, aVMusic2, null, true);
                                }
                            }
                        }
                    }
                    MixEditingView mixEditingView3 = this.imageEditor;
                    if (mixEditingView3 != null) {
                        AutoCutEditHelper autoCutEditHelper2 = AutoCutEditHelper.INSTANCE;
                        VideoPublishEditModel videoPublishEditModel = this.editModel;
                        autoCutEditHelper2.getClass();
                        // Replaces the music using the result chosen above, the start result, the
                        // music taken from the edit model, its music path and the media list info.
                        mixEditingView3.replaceMusic(autoCutResult, startResult, AutoCutEditHelper.extractCutMusic(videoPublishEditModel), this.editModel.getMMusicPath(), this.mediaListInfo);
                    }
                }
                // Runs for both the backward and normal paths but not for preloading, and always
                // uses the tag "AutoCutEditHelper".
                this.editHelper.recordModel("AutoCutEditHelper", this.autoCutModel);
            }
        }
        return Unit.INSTANCE;
    }
}
