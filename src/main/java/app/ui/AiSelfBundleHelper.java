/*
 * Copies AI self launch arguments from a Bundle into a CreativeModel, and can pass editor-pro
 * state on to a ShortVideoContext. fillFromBundle first reads the general fields. It then takes
 * one of two style paths: the ultra-fast path copies style, quota and upload data as given, while
 * the regular path writes style data only when the id, name, icon and prompt are all present. That
 * path also relocates the icon file into a cache directory. Once the model has a style name or
 * either ultra-fast flag, it applies landing and editor-tab settings. readStringList supplies the
 * string lists.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.aime.MobModule;
import com.ss.android.ugc.aweme.creative.model.AISelfModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.LandingModel;
import com.ss.android.ugc.aweme.creative.model.ModelPictureUploadedResultWrapper;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AiSelfBundleHelper {

    public static final AiSelfBundleHelper INSTANCE = new AiSelfBundleHelper();

    /**
     * 从 arguments 解析 AI self 数据写入 creative model 及短视频上下文
     */
    public static void fillFromBundle(Bundle bundle, CreativeModel creativeModel, ShortVideoContext shortVideoContext) {
        // aISelfModel and creativeModel.aiSelfModel are the same object, so writes through either
        // name land in one place. Both id lists below are never null; they are empty when the key
        // is missing.
        AISelfModel aISelfModel = creativeModel.aiSelfModel;
        ArrayList<String> originalEditEffectIdList = readStringList(bundle, "ai_self_edit_effect_id");
        aISelfModel.originalEditEffectIds = originalEditEffectIdList;
        ArrayList<String> templateIdList = readStringList(bundle, "ai_self_template_ids");
        aISelfModel.templateIds = templateIdList;
        // taskId is overwritten even with null when the key is absent, whereas styleResourceId
        // below keeps its earlier value unless the root id is non-empty.
        aISelfModel.taskId = bundle.getString("ai_self_model_task_id");
        // The "" default keeps styleSelectedFrom non-null when the key is absent.
        String styleSelectedFrom = bundle.getString("style_selected_from", "");
        aISelfModel.styleSelectedFrom = styleSelectedFrom;
        aISelfModel.isChildStyle = bundle.getBoolean("ai_self_model_is_child_style", false);
        String rootResourceId = bundle.getString("ai_self_model_root_resource_id");
        if (!TextUtils.isEmpty(rootResourceId)) {
            aISelfModel.styleResourceId = rootResourceId;
        }
        aISelfModel.isTemplateStyle = bundle.getBoolean("is_template_style", false);
        boolean scanFaceEntry = bundle.getBoolean("scan_face_entry", false);
        creativeModel.aiSelfScanFaceModel.aiSelfScanFaceEntry = scanFaceEntry;
        // aimeEntrance comes from the MobModule service, not from the bundle.
        aISelfModel.aimeEntrance = ServiceManager.get().getService(MobModule.class).getAimeEntrance();
        // Music and challenge ids are read only while the config flag is on. musicId keeps its
        // earlier value unless the new one is non-empty, but challengeId is overwritten even with
        // null.
        if (AiSelfBindMusicConfig.enabled) {
            String musicId = bundle.getString("music_id");
            if (musicId != null && musicId.length() != 0) {
                aISelfModel.musicId = musicId;
            }
            aISelfModel.challengeId = bundle.getString("challenge_id");
        }
        // getBoolean without a default yields false for a missing key. Either flag being true
        // selects the ultra-fast branch.
        boolean ultraFastStyleGeneration = bundle.getBoolean("ai_self_model_is_ultra_fast_style_generation");
        boolean ultraFastModelCreation = bundle.getBoolean("ai_self_model_is_ultra_fast_model_creation");
        if (ultraFastStyleGeneration || ultraFastModelCreation) {
            // A missing key yields 0 from getInt.
            int mainCover = bundle.getInt("EXTRA_AI_SELF_IS_MAIN_COVER");
            creativeModel.aiSelfModel.isFromMainCover = mainCover;
            creativeModel.aiSelfModel.isUltraFastStyleGeneration = ultraFastStyleGeneration;
            creativeModel.aiSelfModel.isUltraFastModelCreation = ultraFastModelCreation;
            String styleId = bundle.getString("ai_self_model_style_id");
            // -1 marks a missing key, so quota keeps its earlier value. For example, no key gives
            // -1 and leaves quota unchanged, while a stored 3 sets quota to 3.
            int quota = bundle.getInt("ai_self_model_quota", -1);
            if (quota != -1) {
                creativeModel.aiSelfModel.quota = quota;
            }
            int quotaRemain = bundle.getInt("ai_self_model_quota_remain", -1);
            if (quotaRemain != -1) {
                creativeModel.aiSelfModel.quotaRemain = quotaRemain;
            }
            // getParcelable yields null for a missing key. The wrapper is assigned even when it is
            // null.
            ModelPictureUploadedResultWrapper modelPictureUploadedResultWrapper = (ModelPictureUploadedResultWrapper) bundle.getParcelable("ai_self_model_model_creation_picture_upload_result");
            // In this branch styleId and styleParentId are assigned as read, including null, with
            // no completeness check.
            creativeModel.aiSelfModel.styleId = styleId;
            String styleParentId = bundle.getString("ai_self_model_style_parent_id");
            creativeModel.aiSelfModel.styleParentId = styleParentId;
            creativeModel.aiSelfModel.modelPictureUploadedResultWrapper = modelPictureUploadedResultWrapper;
        } else {
            String styleId = bundle.getString("ai_self_model_style_id");
            String styleParentId = bundle.getString("ai_self_model_style_parent_id");
            String styleName = bundle.getString("ai_self_model_style_name");
            String styleIconUri = bundle.getString("ai_self_model_style_icon_uri");
            String customizedPromptText = bundle.getString("ai_self_model_customized_prompt_text");
            String anchorIconUri = bundle.getString("ai_self_model_anchor_icon_uri");
            int mainCover = bundle.getInt("EXTRA_AI_SELF_IS_MAIN_COVER");
            // All four values are required here. The prompt may be empty but not null. If any
            // check fails, nothing in this block is written, including isFromMainCover and
            // anchorIconUri.
            if (!TextUtils.isEmpty(styleId) && !TextUtils.isEmpty(styleName) && !TextUtils.isEmpty(styleIconUri) && customizedPromptText != null) {
                creativeModel.aiSelfModel.styleId = styleId;
                creativeModel.aiSelfModel.styleName = styleName;
                // The target path is the template_cache directory, then '/', then a generated
                // ".jpg" file name. The model then stores this new path rather than the incoming
                // styleIconUri.
                String absolutePath = ServiceLocator30.get().getPlatformServices().getPathService().getPathFile(PathType3.UGC_TEMPLATE, "template_cache", true).getAbsolutePath();
                String fileName = AppPaths.generateFileName(".jpg");
                String iconPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(absolutePath).append('/').append(fileName));
                FileUtils5.moveFile(styleIconUri, iconPath);
                creativeModel.aiSelfModel.styleIconUri = iconPath;
                creativeModel.aiSelfModel.styleCustomizedPromptText = customizedPromptText;
                creativeModel.aiSelfModel.anchorIconUri = anchorIconUri;
                creativeModel.aiSelfModel.isFromMainCover = mainCover;
                // styleParentId keeps its earlier value unless a non-empty one arrives.
                if (!TextUtils.isEmpty(styleParentId)) {
                    creativeModel.aiSelfModel.styleParentId = styleParentId;
                }
            }
        }
        // The gate reads the model after both branches, so a styleName set before this call also
        // opens it.
        AISelfModel currentAiSelfModel = creativeModel.aiSelfModel;
        if (currentAiSelfModel.styleName != null || currentAiSelfModel.isUltraFastModelCreation || currentAiSelfModel.isUltraFastStyleGeneration) {
            boolean fromEditorTab = bundle.getBoolean("is_from_editor_tab", false);
            boolean isEditorProOutlinker = bundle.getBoolean("arg_is_editor_pro_outlinker", false);
            // The "" default keeps dataComeFrom non-null when the outlinker flag is set without a
            // value.
            String editorProOutlinker = bundle.getString("arg_editor_pro_outlinker", "");
            // The outlinker flag alone forces the landing tab to "editor_tab", independently of
            // fromEditorTab.
            if (isEditorProOutlinker) {
                LandingModel landingModel = creativeModel.landingModel;
                landingModel.landingTab = "editor_tab";
                landingModel.dataComeFrom = editorProOutlinker;
            }
            // A missing key yields 0.
            creativeModel.aiSelfModel.aiSelfIsFromAlbumAiTab = bundle.getInt("ai_self_is_from_album_ai_tab", 0);
            if (fromEditorTab) {
                // A default EditorProModel is created only when none exists, so existing editor
                // state is kept.
                if (creativeModel.creativeFlowData.getEditorProModel() == null) {
                    EditorProModel editorProModel = new EditorProModel(false, null, false, false, "", false, 0L, null, null, false, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), false, false, false, 0, false, false, false, false, 0, false, false, null, true, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), false, -1, -1, "", false, false, null, null, new ArrayList(), null, new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), new ArrayList(), new ArrayList(), new ArrayList(), null, null, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), null, new ArrayList(), new ConcurrentHashMap<String, Effect>(), new ArrayList(), false, false, "", -1L, false);
                    editorProModel.setOldEffectDraft(false);
                    editorProModel.setFromEditorProEntranceInAlbum(false);
                    creativeModel.creativeFlowData.setEditorProModel(editorProModel);
                }
                // Reading the model back covers both the new and the earlier model, so either one
                // gets the "aiself" tool type.
                EditorProModel currentEditorProModel = creativeModel.creativeFlowData.getEditorProModel();
                if (currentEditorProModel != null) {
                    currentEditorProModel.setOpenEditToolType("aiself");
                }
                creativeModel.isFromEditTab = true;
                // shortVideoContext is optional. When it is null, the method returns after
                // creativeModel has already been updated.
                if (shortVideoContext == null) {
                    return;
                }
                // A context without an editor model is given creativeModel's model, on which
                // "aiself" was just set. The method then returns.
                if (shortVideoContext.creativeFlowData.getEditorProModel() == null) {
                    shortVideoContext.creativeFlowData.setEditorProModel(creativeModel.creativeFlowData.getEditorProModel());
                    return;
                }
                // Otherwise the context keeps its own model and only its tool type is set.
                EditorProModel contextEditorProModel = shortVideoContext.creativeFlowData.getEditorProModel();
                if (contextEditorProModel != null) {
                    contextEditorProModel.setOpenEditToolType("aiself");
                }
            }
        }
    }

    /**
     * Always returns a new list. A missing key or a value that is not an ArrayList gives an empty
     * list. Non-String elements, null included, are skipped; for example ["a", 5, null, "b"]
     * becomes ["a", "b"].
     */
    public static ArrayList readStringList(Bundle bundle, String key) {
        ArrayList arrayList = new ArrayList();
        Serializable serializable = bundle.getSerializable(key);
        if (serializable instanceof ArrayList) {
            Iterator it = ((ArrayList) serializable).iterator();
            while (it.hasNext()) {
                Object element = it.next();
                if (element instanceof String) {
                    arrayList.add(element);
                }
            }
        }
        return arrayList;
    }
}
