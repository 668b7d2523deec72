/*
 * Collects live room ids stored in the metadata of a draft's source media files and adds them,
 * without duplicates, to model.creativeModel.liveRecordModel.roomIdList. collectAll first feeds
 * every picture-in-picture resource path, then picks at most one mode branch (photo MV, template
 * MV or uploaded video) and feeds each of its source paths to collectLiveRoomIds. That method
 * reads the file's "live_info" metadata as JSON and splits its "live_room_ids" string on commas.
 * It then parses each piece as a long and adds it to the list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DraftEditTracker {
    public static final int DEFAULT_VALUE = 0;

    public static void collectAll(VideoPublishEditModel model) {
        // Picture-in-picture paths are collected in addition to whichever mode branch runs below.
        if (model.getEditorProModel().isPipUsed()) {
            Iterator<String> it = model.getEditorProModel().getPipResourcePaths().iterator();
            while (it.hasNext()) {
                collectLiveRoomIds(model, it.next());
            }
        }
        if (model.isPhotoMvMode()) {
            // In photo MV mode, canvas source info takes precedence, and MV srcSelectMediaList is
            // used only when there is no canvas data.
            if (model.getCanvasVideoData() != null) {
                CanvasVideoData cvd = model.getCanvasVideoData();
                if (cvd != null) {
                    List<String> sourceInfo = cvd.getSourceInfo();
                    if (sourceInfo != null) {
                        Iterator<String> it2 = sourceInfo.iterator();
                        while (it2.hasNext()) {
                            collectLiveRoomIds(model, it2.next());
                        }
                    }
                }
            } else {
                MvCreateVideoData mvCreateVideoData = model.getMvCreateVideoData();
                if (mvCreateVideoData != null) {
                    ArrayList<String> arrayList = mvCreateVideoData.srcSelectMediaList;
                    if (arrayList != null) {
                        Iterator<String> it3 = arrayList.iterator();
                        while (it3.hasNext()) {
                            collectLiveRoomIds(model, it3.next());
                        }
                    }
                }
            }
        } else if (model.isTemplateMv()) {
            MvCreateVideoData mvCreateVideoData2 = model.getMvCreateVideoData();
            if (mvCreateVideoData2 != null) {
                ArrayList<String> arrayList2 = mvCreateVideoData2.srcSelectMediaList;
                if (arrayList2 != null) {
                    Iterator<String> it4 = arrayList2.iterator();
                    while (it4.hasNext()) {
                        collectLiveRoomIds(model, it4.next());
                    }
                }
            }
        } else if (model.isUploadVideo()) {
            ArrayList<ImportVideoInfo> importVideoInfoList = model.getImportInfoList();
            // A null or empty import list ends the method here, after any picture-in-picture ids
            // have already been added.
            if (importVideoInfoList == null || importVideoInfoList.isEmpty()) {
                return;
            }
            // The loop walks a copy of the list, so changes to the model's import list during the
            // loop don't disturb the iteration.
            Iterator<ImportVideoInfo> it5 = new ArrayList<>(model.getImportInfoList()).iterator();
            while (it5.hasNext()) {
                ImportVideoInfo importVideoInfo = it5.next();
                String realImportPath = importVideoInfo.getRealImportPath();
                if (realImportPath != null) {
                    collectLiveRoomIds(model, realImportPath);
                }
            }
        }
    }

    public static void collectLiveRoomIds(VideoPublishEditModel model, String path) {
        // Only the blank check uses orDefault; the metadata below is read from the original path
        // argument.
        String orDefault = UriUtils6.orDefault(path, null);
        if (UriUtils6.isBlank(orDefault)) {
            return;
        }
        String str = (String) TEVideoUtils.getMetaData(path).get("live_info");
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // opt returns null for a missing key, so only a String value is split; any other
                // JSON type adds nothing.
                Object obj = jSONObject.opt("live_room_ids");
                if (obj instanceof String) {
                    String str3 = (String) obj;
                    // A limit of 0 means no limit on pieces; for example, "12,34" gives
                    // ["12","34"], which become 12L and 34L.
                    List<String> split = StringsKt.split(str3, new String[]{","}, false, 0);
                    if (split != null) {
                        Iterator<String> it = split.iterator();
                        while (it.hasNext()) {
                            String str4 = it.next();
                            // The contains check keeps the list free of duplicates; "12,12" adds
                            // only one entry, and an id already present from another file is
                            // skipped.
                            if (!model.creativeModel.liveRecordModel.roomIdList.contains(Long.valueOf(CastLongProtector.parseLong(str4)))) {
                                model.creativeModel.liveRecordModel.roomIdList.add(Long.valueOf(CastLongProtector.parseLong(str4)));
                            }
                        }
                    }
                }
            } catch (JSONException unused) {
            }
        }
    }
}
