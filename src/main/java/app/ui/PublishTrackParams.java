/*
 * Builds string maps of analytics parameters for a publish edit model. buildEnterParams supplies
 * the entry source, creation id, content source and content type. buildEnterParamsWithStatus adds
 * the status and changable keys on top of that base map, deciding them from its flag and the
 * model's mature-theme setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.Pair;

public final class PublishTrackParams {
    public static final Map<String, String> buildEnterParams(VideoPublishEditModel videoPublishEditModel, String str) {
        return MapUtilsKt.mapOfPairs(
            new Pair("enter_from", str), new Pair("creation_id", videoPublishEditModel.getCreationId()), new Pair("content_source", videoPublishEditModel.getAvetParameter().getContentSource()), new Pair("content_type", PublishEditHelper.getContentTypeStr(videoPublishEditModel)));
    }

    public static final Map<String, String> buildEnterParamsWithStatus(VideoPublishEditModel videoPublishEditModel, String str, boolean z) {
        Map mapBuildEnterParams = buildEnterParams(videoPublishEditModel, str);
        // When z is true, status is forced to "on" with changable "0". When z is false, status is
        // "on" only for a mature theme, otherwise "off", and changable is "1".
        return MapUtilsKt.plus(mapBuildEnterParams, z ? MapUtilsKt.mapOfPairs(new Pair("status", "on"), new Pair("changable", "0")) : MapUtilsKt.mapOfPairs(new Pair("status", isMatureTheme(videoPublishEditModel) ? "on" : "off"), new Pair("changable", "1")));
    }

    public static final boolean isMatureTheme(VideoPublishEditModel videoPublishEditModel) {
        // Only a value of exactly 1 counts as mature; 0 or any other value gives false.
        return videoPublishEditModel.getCreativeFlowData().getPublishConfig().getMatureTheme() == 1;
    }
}
