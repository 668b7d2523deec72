/*
 * Collects analytics for the retouch feature. fillRetouchUsage and fillRetouchUsageFlag summarize
 * retouch use across an edit model's video slots into a StringSetReporter. Each mob method builds
 * an EventParams map and sends one named event through EventTracker.trackEventAll. The entrance,
 * panel, popup and preview events start from createCommonParams, while the load, download and
 * face-detection events carry only their own status and timing fields. The static enterFrom and
 * clickFrom fields are shared state: mobRetouchEntranceShow, mobClickRetouchEntrance and
 * mobRetouchPanelShow set them, and later panel, popup and preview events read them, so those
 * setters must run first for later events to carry current values.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

/**
 * Every member is static. INSTANCE is what RetouchTaskCallback passes as the reporter argument of
 * mobDetectFaceSuccessRate.
 */
public final class RetouchReporter {
    public static final RetouchReporter INSTANCE = new RetouchReporter();
    /**
     * The entry page sent as enter_from by the common-param events. It starts as editor_pro and is
     * overwritten by mobRetouchEntranceShow and mobClickRetouchEntrance.
     */
    public static String enterFrom = "editor_pro";
    /**
     * The source of the latest panel opening, set by mobRetouchPanelShow and sent as click_from.
     * It starts at the editor toolbar value and is also the fallback for retouch_click_from in
     * fillRetouchUsage.
     */
    public static String clickFrom = ClickFromSource.EP_TOOLBAR.getValue();

    /**
     * Writes the retouch summary fields for the whole edit into reporter and appends retouch to
     * the all_editor_pro_used_functions list read from that same reporter. A null model, or a
     * model without an NLE model, still writes every field, with zero counts, empty lists and the
     * function list unchanged.
     */
    public static void fillRetouchUsage(StringSetReporter reporter, VideoPublishEditModel model) {
        // A missing function list is treated as empty, which also decides whether a separator is
        // needed below.
        String usedFunctions = reporter.values.get("all_editor_pro_used_functions");
        if (usedFunctions == null) {
            usedFunctions = "";
        }
        // Counts video slots that carry at least one retouch item, not the items themselves. For
        // example, three slots with two, zero and one items give 2.
        int retouchClipCount = 0;
        // hasRetouch and hasAutoRetouch are 0/1 flags that turn 1 as soon as any slot qualifies
        // and never reset.
        int hasRetouch = 0;
        int hasAutoRetouch = 0;
        String resourceIdList = "";
        String usedFunctionList = "";
        String retouchSuffix = "";
        if (model != null) {
            NLEModel nleModel = model.getNleModel();
            if (nleModel != null) {
                List<NLETrackSlot> allVideo = NleModelHelper.getVideoSlots(nleModel);
                ArrayList<ApplyBeautyItemParams> selectedRetouch = new ArrayList<>();
                for (NLETrackSlot videoSegment : allVideo) {
                    List<BeautyFilterItem> beautyItems = TimelineQueries.getBeautyFilterItems(videoSegment);
                    List<ApplyBeautyItemParams> retouchItems = TimelineQueries.getRetouchFilterItems(videoSegment);
                    if (!retouchItems.isEmpty()) {
                        retouchClipCount++;
                        // The comma form is used only when the existing list is non-empty, so a
                        // first entry gets no leading separator. For example, "filter" becomes
                        // "filter,retouch" and an empty list becomes "retouch".
                        retouchSuffix = usedFunctions.length() > 0 ? ",retouch" : "retouch";
                        hasRetouch = 1;
                    }
                    // Auto retouch is inferred from beauty filter items, independently of the
                    // retouch items counted above.
                    if (!beautyItems.isEmpty()) {
                        hasAutoRetouch = 1;
                    }
                    // Gathers every slot's retouch items into one list so ids and function values
                    // are serialized across all slots in slot order.
                    CollectionHelpers.addAll(retouchItems, selectedRetouch);
                }
                for (ApplyBeautyItemParams retouch : selectedRetouch) {
                    // Each id is followed by a comma, and each function entry is written as
                    // name:value followed by a semicolon. For example, one item with id 7 and
                    // function (smooth, 40) gives "7," and "smooth:40;".
                    resourceIdList = resourceIdList + retouch.resParam.resourceId + ',';
                    for (Pair<String, Integer> pair : retouch.resParam.functionValues) {
                        usedFunctionList = usedFunctionList + pair.getFirst() + ':' + pair.getSecond().intValue() + ';';
                    }
                }
            }
        }
        a0.LJJJJZ(",", resourceIdList);
        a0.LJJJJZ(";", usedFunctionList);
        reporter.putString("retouch_used_functions", usedFunctionList);
        reporter.putString("retouch_resource_id_list", resourceIdList);
        // Prefers the scene that mobRetouchPanelShow stored on the NLE model root under
        // retouch_panel_last_open_scene, and falls back to the in-memory clickFrom when the model,
        // root or extra is missing.
        String lastOpenScene = clickFrom;
        if (model != null) {
            NLENode rootNode = model.getNleModel();
            if (rootNode != null) {
                String savedScene = rootNode.getExtra("retouch_panel_last_open_scene");
                if (savedScene != null) {
                    lastOpenScene = savedScene;
                }
            }
        }
        reporter.putString("retouch_click_from", lastOpenScene);
        // putInt takes the value first and the key second, the reverse of putString.
        reporter.putInt(hasRetouch, "is_editorpro_retouch");
        reporter.putInt(hasAutoRetouch, "is_editorpro_auto_retouch");
        reporter.putInt(retouchClipCount, "retouch_clips_cnt");
        // The function list is written back even when nothing was appended, so the key is always
        // present after this call.
        reporter.putString("all_editor_pro_used_functions", usedFunctions + retouchSuffix);
    }

    /**
     * Writes only is_editorpro_retouch: 1 when any video slot has retouch items, and 0 otherwise,
     * including for a null model. Unlike fillRetouchUsage, it reads no beauty items and touches no
     * other key.
     */
    public static void fillRetouchUsageFlag(StringSetReporter reporter, VideoPublishEditModel model) {
        int hasRetouch = 0;
        if (model != null) {
            NLEModel nleModel = model.getNleModel();
            if (nleModel != null) {
                for (NLETrackSlot videoSegment : NleModelHelper.getVideoSlots(nleModel)) {
                    if (!TimelineQueries.getRetouchFilterItems(videoSegment).isEmpty()) {
                        hasRetouch = 1;
                    }
                }
            }
        }
        reporter.putInt(hasRetouch, "is_editorpro_retouch");
    }

    /**
     * Builds the base parameters shared by the entrance, panel, popup, preview and toast events. A
     * null model, creation id, shoot way or content source each becomes an empty string, so all
     * four keys are always present. pageEnterFrom is put as given.
     */
    public static EventParams createCommonParams(VideoPublishEditModel model, String pageEnterFrom) {
        String creationId = CreationIdResolver.resolve(model);
        if (creationId == null) {
            creationId = "";
        }
        String shootWay;
        String contentSource;
        if (model != null) {
            shootWay = model.mShootWay;
            if (shootWay == null) {
                shootWay = "";
            }
            contentSource = PublishEditHelper.getContentSourceType(model);
            if (contentSource == null) {
                contentSource = "";
            }
        } else {
            shootWay = "";
            contentSource = "";
        }
        // The same four values are logged under the RetouchMobEvent tag before the map is built.
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "createCommonParams creationId = " + creationId + " shootWay = " + shootWay + " contentSource = " + contentSource + " enterFrom = " + pageEnterFrom);
        EventParams params = new EventParams();
        params.putString("content_source", contentSource);
        params.putString("enter_from", pageEnterFrom);
        params.putString("shoot_way", shootWay);
        params.putString("creation_id", creationId);
        return params;
    }

    /**
     * Records entrance exposure and sets enterFrom for the events that follow: editor_pro inside
     * the pro editor, otherwise video_edit_page.
     */
    public static void mobRetouchEntranceShow(VideoPublishEditModel model, boolean isEditorPro) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobRetouchEntranceShow isEditorPro = " + isEditorPro);
        String entranceFrom = isEditorPro ? "editor_pro" : "video_edit_page";
        enterFrom = entranceFrom;
        EventParams eventParams = createCommonParams(model, entranceFrom);
        // The flag is sent as the string "1" or "0", not as an int.
        eventParams.putString("is_editor_pro", isEditorPro ? "1" : "0");
        // params is the raw map handed to the tracker, and the same pattern ends every mob method.
        EventTracker.trackEventAll("retouch_entrance_show", eventParams.params);
    }

    /**
     * Records a panel opening, remembers the source in clickFrom and stores it on the editor root
     * node, where fillRetouchUsage later reads it back. When the host, editor host or root node is
     * null, the write is skipped but the event is still sent.
     */
    public static final void mobRetouchPanelShow(VideoPublishEditModel model, EditorContext hostActivity, ClickFromSource source) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobRetouchPanelShow clickFrom = " + source.getValue());
        // clickFrom is assigned before the root node write and the event, so both use the new
        // source.
        clickFrom = source.getValue();
        if (hostActivity != null) {
            NleEditorHost editorHelper = hostActivity.getNleEditorHost();
            if (editorHelper != null) {
                NLENode rootNode = editorHelper.getRootNode();
                if (rootNode != null) {
                    rootNode.setExtra("retouch_panel_last_open_scene", clickFrom);
                }
            }
        }
        EventParams eventParams = createCommonParams(model, enterFrom);
        eventParams.putString("click_from", clickFrom);
        EventTracker.trackEventAll("retouch_panel_show", eventParams.params);
    }

    /**
     * Records a popup action. Here click_from is always the editor toolbar value rather than the
     * shared clickFrom, while enter_from still comes from the shared field.
     */
    public static final void mobRetouchPopupClick(VideoPublishEditModel model, PopupAction action) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobRetouchPopupClick action = " + action.getValue());
        EventParams common = createCommonParams(model, enterFrom);
        common.putString("click_from", ClickFromSource.EP_TOOLBAR.getValue());
        common.putString("action", action.getValue());
        EventTracker.trackEventAll("retouch_popup_click", common.params);
    }

    public static final void mobClickRetouchEntrance(VideoPublishEditModel model, RetouchEvent actionType) {
        // enterFrom is reset before createCommonParams reads it, so this event and every later
        // panel event report video_edit_page until an entrance-show event changes it again.
        enterFrom = "video_edit_page";
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobClickRetouchEntrance actionType = " + actionType.getValue());
        EventParams common = createCommonParams(model, enterFrom);
        common.putString("action_type", actionType.getValue());
        EventTracker.trackEventAll("click_retouch_entrance", common.params);
    }

    /**
     * Combines the current enterFrom and clickFrom with the panel action's value.
     */
    public static final void mobClickOnRetouchPanel(VideoPublishEditModel model, PanelAction action) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobClickOnRetouchPanel action = " + action.getValue());
        EventParams common = createCommonParams(model, enterFrom);
        common.putString("action", action.getValue());
        common.putString("click_from", clickFrom);
        EventTracker.trackEventAll("click_on_retouch_panel", common.params);
    }

    /**
     * Same field set as the panel click, sent under the preview-area event name.
     */
    public static final void mobAdjustRetouchPreviewArea(VideoPublishEditModel model, PreviewAreaAction action) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobAdjustRetouchPreviewArea action = " + action.getValue());
        EventParams common = createCommonParams(model, enterFrom);
        common.putString("action", action.getValue());
        common.putString("click_from", clickFrom);
        EventTracker.trackEventAll("adjust_retouch_preview_area", common.params);
    }

    /**
     * Reports loading of the retouch algorithm model without common params. Status 1 is the error
     * case: only then are error_code and error_domain attached, each only when non-null. Duration
     * and use_cache are added whenever they are given, for any status.
     */
    public static void mobLoadRetouchPanelAlg(String errorCode, int status, Integer duration, Integer useCache, String errorDomain) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobLoadRetouchPanelAlg status = " + status + ", errorCode = " + errorCode + ", errorDomain = " + errorDomain + ", duration = " + duration + ", useCache = " + useCache);
        EventParams ev = new EventParams();
        ev.putInt(status, "status");
        if (status == 1) {
            if (errorCode != null) {
                ev.putString("error_code", errorCode);
            }
            if (errorDomain != null) {
                ev.putString("error_domain", errorDomain);
            }
        }
        if (duration != null) {
            ev.putInt(duration, "duration");
        }
        if (useCache != null) {
            ev.putInt(useCache, "use_cache");
        }
        EventTracker.trackEventAll("load_retouch_panel_alg", ev.params);
    }

    /**
     * Same field rules as mobLoadRetouchPanelAlg, sent under the auto-retouch resource event name.
     */
    public static void mobLoadRetouchPanelAutoRetouchRes(String errorCode, int status, Integer duration, Integer useCache, String errorDomain) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobLoadRetouchPanelAutoRetouchRes status = " + status + ", errorCode = " + errorCode + ", errorDomain = " + errorDomain + ", duration = " + duration + ", useCache = " + useCache);
        EventParams ev = new EventParams();
        ev.putInt(status, "status");
        if (status == 1) {
            if (errorCode != null) {
                ev.putString("error_code", errorCode);
            }
            if (errorDomain != null) {
                ev.putString("error_domain", errorDomain);
            }
        }
        if (duration != null) {
            ev.putInt(duration, "duration");
        }
        if (useCache != null) {
            ev.putInt(useCache, "use_cache");
        }
        EventTracker.trackEventAll("load_retouch_panel_auto_retouch_res", ev.params);
    }

    /**
     * Reports one retouch resource download. The identifying fields resource_id, effect_id,
     * resource_name and is_primary_list_res are each added only when non-null.
     */
    public static void mobDownloadRetouch(int status, String errorCode, String errorDomain, Integer useCache, Integer duration, String effectID, String resourceId, String resourceName, Boolean isPrimaryListRes) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobDownloadRetouch status = " + status + ", errorCode = " + errorCode + ", errorDomain = " + errorDomain + ", useCache = " + useCache + ", duration = " + duration + ", resourceId = " + resourceId + ", resourceName = " + resourceName + ", isPrimaryListRes = " + isPrimaryListRes);
        EventParams ev = new EventParams();
        ev.putInt(status, "status");
        if (status == 1) {
            // For status 1, error_code is put without a null check, unlike error_domain.
            ev.putString("error_code", errorCode);
            if (errorDomain != null) {
                ev.putString("error_domain", errorDomain);
            }
        }
        if (useCache != null) {
            ev.putInt(useCache, "use_cache");
        }
        if (duration != null) {
            ev.putInt(duration, "duration");
        }
        if (resourceId != null) {
            ev.putString("resource_id", resourceId);
        }
        if (effectID != null) {
            ev.putString("effect_id", effectID);
        }
        if (resourceName != null) {
            ev.putString("resource_name", resourceName);
        }
        if (isPrimaryListRes != null) {
            ev.putBoolean("is_primary_list_res", isPrimaryListRes);
        }
        EventTracker.trackEventAll("download_retouch", ev.params);
    }

    /**
     * Joins resourceIdList with commas and no trailing separator, so [a, b, c] gives "a,b,c". A
     * null list sends an empty resource_id_list. The log prints null error fields because this
     * event carries none.
     */
    public static void mobDownloadRetouchItemsForAutoRetouch(RetouchReporter retouchReporter, int status, Integer duration, List<String> resourceIdList) {
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobDownloadRetouchItemsForAutoRetouch status = " + status + ", errorCode = " + null + ", errorDomain = " + null + ", duration = " + duration + ", resourceIdList = " + resourceIdList);
        StringBuilder resourceIdStr = new StringBuilder();
        if (resourceIdList != null) {
            int index = 0;
            for (Object item : resourceIdList) {
                int nextIndex = index + 1;
                // The counter goes negative only if it overflows int, and then throwIndexOverflow
                // is called.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                resourceIdStr.append((String) item);
                // The comma is skipped only after the element at index size() - 1.
                if (index != resourceIdList.size() - 1) {
                    resourceIdStr.append(",");
                }
                index = nextIndex;
            }
        }
        EventParams ev = new EventParams();
        ev.putInt(status, "status");
        if (duration != null) {
            ev.putInt(duration, "duration");
        }
        ev.putString("resource_id_list", resourceIdStr.toString());
        EventTracker.trackEventAll("download_retouch_items_for_auto_retouch", ev.params);
    }

    // defaultMask bits clear the optional arguments: 2 faceNum, 4 errorCode, 8 errorDomain, 0x10 useCache, 0x20 duration
    public static void mobDetectFaceSuccessRate(RetouchReporter retouchReporter, int status, Integer faceNum, String errorCode, String errorDomain, Integer useCache, Integer duration, long fetchAlgModelDuration, int defaultMask) {
        // Callers pass placeholders for cleared arguments. RetouchTaskCallback passes 2 on error
        // to drop faceNum, and 12 (4 | 8) on success to drop errorCode and errorDomain.
        if ((defaultMask & 2) != 0) {
            faceNum = null;
        }
        if ((defaultMask & 4) != 0) {
            errorCode = null;
        }
        if ((defaultMask & 8) != 0) {
            errorDomain = null;
        }
        if ((defaultMask & 0x10) != 0) {
            useCache = null;
        }
        if ((defaultMask & 0x20) != 0) {
            duration = null;
        }
        ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobDetectFaceSuccessRate status = " + status + ", faceNum = " + faceNum + ", errorCode = " + errorCode + ", errorDomain = " + errorDomain + ", useCache = " + useCache + ", duration = " + duration);
        EventParams ev = new EventParams();
        ev.putInt(status, "status");
        // Status 0 is the success case and sends only face_num. Any other status sends the error
        // fields instead, each only when non-null.
        if (status == 0) {
            if (faceNum != null) {
                ev.putInt(faceNum, "face_num");
            }
        } else {
            if (errorCode != null) {
                ev.putString("error_code", errorCode);
            }
            if (errorDomain != null) {
                ev.putString("error_domain", errorDomain);
            }
        }
        if (useCache != null) {
            ev.putInt(useCache, "use_cache");
        }
        if (duration != null) {
            ev.putInt(duration, "duration");
        }
        // Being a primitive, fetch_alg_model_duration is always sent, even when duration was
        // cleared.
        ev.putLong(fetchAlgModelDuration, "fetch_alg_model_duration");
        EventTracker.trackEventAll("detect_face_success_rate", ev.params);
    }
}
