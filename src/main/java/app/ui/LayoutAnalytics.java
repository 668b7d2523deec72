/*
 * Builds analytics parameters for the camera layout feature from a ShortVideoContext or
 * VideoPublishEditModel and its CameraLayoutModel. createLayoutParams returns a new EventParams7,
 * the fill methods add layout fields to one the caller supplies, and the two report methods build
 * a full set and send its map to EventTracker43 under a fixed event name. Counts come from
 * LayoutMediaCounts, and every value goes through EventParams7's put methods, so null strings
 * arrive as empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LayoutAnalytics {
    public static final LayoutAnalytics INSTANCE = new LayoutAnalytics();

    /**
     * Writes the shared shoot-page fields plus layout fields without checking layoutEnabled. With
     * no cameraLayoutModel, layout_apply_from and layout_mode become empty strings and
     * layout_fill_cnt is left out, because putObject skips null.
     */
    public static EventParams7 createLayoutParams(ShortVideoContext context, int layoutPos) {
        EventParams7 params = new EventParams7();
        params.putString("creation_id", context.getCreationId());
        params.putString("enter_from", "video_shoot_page");
        params.putString("shoot_way", context.shootWay);
        params.putInt(BoolIntConverter.toInt(context.mIsFromDraft), "is_draft");
        params.putString("shoot_tab_name", context.getShootTabName());

        LayoutApplyFrom applyFrom = context.creativeModel.cameraLayoutModel == null ? null
                : context.creativeModel.cameraLayoutModel.layoutApplyFrom;
        params.putString("layout_apply_from", applyFrom != null ? applyFrom.getValue() : null);

        String layoutMode = context.creativeModel.cameraLayoutModel != null
                ? context.creativeModel.cameraLayoutModel.layoutMode
                : null;
        params.putString("layout_mode", layoutMode);

        // Boxed as Object so a missing model can stay null; otherwise the count is serialized as
        // JSON by putObject rather than stored through putInt.
        Object fillCount = context.creativeModel.cameraLayoutModel == null ? null :
                Integer.valueOf(LayoutMediaCounts.countSources(context.creativeModel.cameraLayoutModel));
        params.putObject(fillCount, "layout_fill_cnt");

        params.putInt(layoutPos, "layout_pos");
        return params;
    }

    /**
     * Adds publish-time layout fields only when the edit model has an enabled layout; otherwise
     * params is left untouched.
     */
    public static void fillLayoutParams(VideoPublishEditModel editModel, EventParams7 params) {
        CameraLayoutModel layoutModel = editModel.creativeModel.cameraLayoutModel;
        if (layoutModel == null || !layoutModel.layoutEnabled) {
            return;
        }

        // The pair's first value is written as video_cnt and its second as pic_cnt below.
        Pair<Integer, Integer> mediaCounts = PublishEventUtils.getMediaCounts(editModel);

        LayoutApplyFrom applyFrom = layoutModel.layoutApplyFrom;
        params.putString("layout_apply_from", applyFrom != null ? applyFrom.getValue() : null);

        params.putString("layout_mode", layoutModel.layoutMode);
        params.putInt(LayoutMediaCounts.countCaptureSources(layoutModel), "shoot_cnt");
        params.putInt(LayoutMediaCounts.countUploadSources(layoutModel), "upload_cnt");
        params.putInt(mediaCounts.getSecond(), "pic_cnt");
        params.putInt(mediaCounts.getFirst(), "video_cnt");
        params.putInt(PublishEventUtils.getLivePhotoCount(editModel), "live_photo_cnt");

        CameraLayoutModel currentLayoutModel = editModel.creativeModel.cameraLayoutModel;
        if (currentLayoutModel != null) {
            // Holds capture segment durations followed by album item durations, in list order;
            // either list may be null and is then skipped.
            List<Integer> playTimeList = new ArrayList<>();

            List<TimeSpeedModelExtension> captureSegments = currentLayoutModel.captureSegments;
            if (captureSegments != null) {
                // Each duration is boxed into a list presized from
                // IterableUtils.collectionSizeOrDefault, then appended to playTimeList.
                ArrayList<Integer> durations = new ArrayList<>(IterableUtils.collectionSizeOrDefault(captureSegments, 10));
                for (TimeSpeedModelExtension segment : captureSegments) {
                    durations.add(Integer.valueOf(segment.getDuration()));
                }
                playTimeList.addAll(durations);
            }

            List<TimeSpeedModelExtension> albumLayoutItems = currentLayoutModel.albumLayoutItems;
            if (albumLayoutItems != null) {
                ArrayList<Integer> durations = new ArrayList<>(IterableUtils.collectionSizeOrDefault(albumLayoutItems, 10));
                for (TimeSpeedModelExtension item : albumLayoutItems) {
                    durations.add(Integer.valueOf(item.getDuration()));
                }
                playTimeList.addAll(durations);
            }

            // Formats the durations as comma-separated values in square brackets, e.g. durations
            // 3000 and 5000 give "[3000,5000]".
            params.putString(
                    "layout_content_length",
                    ListUtils17.joinToString$default(playTimeList, ",", "[", "]", null, 56)
            );

            // Stays null when ListUtils17.first yields null, so putObject then writes no
            // layout_max_length_diff key.
            Object maxLengthDiff = null;
            Integer playTimeStart = (Integer) ListUtils17.first(playTimeList);
            if (playTimeStart != null) {
                int playTimeStart2 = playTimeStart.intValue();
                Integer playTimeEnd = (Integer) ListUtils17.last(playTimeList);
                // The value is the first duration minus the last, with a null last treated as 0;
                // for [3000, 5000, 2000] it is 3000 − 2000 = 1000, and a single element gives 0.
                maxLengthDiff = playTimeStart2 - (playTimeEnd != null ? playTimeEnd.intValue() : 0);
            }

            params.putObject(maxLengthDiff, "layout_max_length_diff");
        }
    }

    /**
     * Layout fields are written only for an enabled layout, but is_layout_cell_entrance is written
     * whenever isFromFeed is non-null, even if the layout is disabled.
     */
    public static void fillLayoutCellParams(EventParams7 params, ShortVideoContext context, Boolean isFromFeed) {
        CameraLayoutModel layoutModel = context.creativeModel.cameraLayoutModel;
        if (layoutModel != null && layoutModel.layoutEnabled) {
            // layout_pos and layout_fill_cnt both receive this source count here, while
            // createLayoutParams takes layout_pos from its caller.
            int dimensionSize = LayoutMediaCounts.countSources(layoutModel);

            LayoutApplyFrom applyFrom = layoutModel.layoutApplyFrom;
            params.putString("layout_apply_from", applyFrom != null ? applyFrom.getValue() : null);

            params.putString("layout_mode", layoutModel.layoutMode);
            params.putInt(
                    LayoutMediaCounts.countSources(layoutModel),
                    "layout_fill_cnt"
            );
            params.putInt(dimensionSize, "layout_pos");
        }

        if (isFromFeed != null) {
            params.putInt(BoolIntConverter.toInt(isFromFeed), "is_layout_cell_entrance");
        }
    }

    /**
     * Unlike the other methods, tolerates a null context or creativeModel and then writes nothing,
     * as it does for a missing or disabled layout.
     */
    public static void fillLayoutModeParams(EventParams7 params, ShortVideoContext context) {
        if (context == null) {
            return;
        }

        CreativeModel creativeModel = context.creativeModel;
        if (creativeModel == null) {
            return;
        }

        CameraLayoutModel layoutModel = creativeModel.cameraLayoutModel;
        if (layoutModel == null || !layoutModel.layoutEnabled) {
            return;
        }

        LayoutApplyFrom applyFrom = layoutModel.layoutApplyFrom;
        params.putString("layout_apply_from", applyFrom != null ? applyFrom.getValue() : null);
        params.putString("layout_mode", layoutModel.layoutMode);
    }

    /**
     * Builds the click_layout_entrance event: shared fields, the enum's value as
     * layout_apply_from, the applyFrom string as layout_mode, the clickable flag and the fill
     * count.
     */
    public static void reportLayoutEntranceClick(ShortVideoContext context, LayoutApplyFrom applyFromEnum, String applyFrom, boolean isClickable) {
        EventParams7 params = new EventParams7();
        params.putString("creation_id", context.getCreationId());
        params.putString("enter_from", "video_shoot_page");
        params.putString("shoot_way", context.shootWay);
        params.putInt(BoolIntConverter.toInt(context.mIsFromDraft), "is_draft");
        params.putString("shoot_tab_name", context.getShootTabName());

        String applyFromValue = applyFromEnum != null ? applyFromEnum.getValue() : null;
        // A missing enum or value is stored as an empty string, the same result sanitize would
        // give.
        if (applyFromValue == null) {
            applyFromValue = "";
        }
        params.putString("layout_apply_from", applyFromValue);

        String layoutMode = applyFrom != null ? applyFrom : "";
        params.putString("layout_mode", layoutMode);

        params.putInt(BoolIntConverter.toInt(isClickable), "is_entrance_clickable");
        // Here a missing layout model reports a fill count of 0, whereas createLayoutParams omits
        // the key.
        int countSources = context.creativeModel.cameraLayoutModel != null ? LayoutMediaCounts.countSources(context.creativeModel.cameraLayoutModel) : 0;
        params.putInt(countSources, "layout_fill_cnt");
        // Only the inner string map is passed to the tracker, not the EventParams7 wrapper.
        EventTracker43.trackEventAll("click_layout_entrance", params.params);
    }

    /**
     * Builds change_layout_mode with the shared fields, the apply-from value, the change type and
     * the from and to modes, each null string stored as empty.
     */
    public static void reportLayoutModeChange(ShortVideoContext context, LayoutApplyFrom applyFromEnum, String changeType, String fromMode, String toMode) {
        EventParams7 params = new EventParams7();
        params.putString("creation_id", context.getCreationId());
        params.putString("enter_from", "video_shoot_page");
        params.putString("shoot_way", context.shootWay);
        params.putInt(BoolIntConverter.toInt(context.mIsFromDraft), "is_draft");
        params.putString("shoot_tab_name", context.getShootTabName());

        String applyFromValue = applyFromEnum != null ? applyFromEnum.getValue() : null;
        if (applyFromValue == null) {
            applyFromValue = "";
        }
        params.putString("layout_apply_from", applyFromValue);

        params.putString("change_type", changeType);

        String fromLayoutMode = fromMode != null ? fromMode : "";
        params.putString("from_layout_mode", fromLayoutMode);

        String toLayoutMode = toMode != null ? toMode : "";
        params.putString("to_layout_mode", toLayoutMode);

        // The fill count reflects the model at the time of the call, or 0 without one.
        int countSources = context.creativeModel.cameraLayoutModel != null ? LayoutMediaCounts.countSources(context.creativeModel.cameraLayoutModel) : 0;
        params.putInt(countSources, "layout_fill_cnt");
        EventTracker43.trackEventAll("change_layout_mode", params.params);
    }
}
