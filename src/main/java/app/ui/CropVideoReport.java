/*
 * Deferred analytics action that reports a "crop_video_size" event when invoked. The constructor
 * captures the edit model, editor context, timestamp, size pair, crop type and action types.
 * invoke() builds base parameters from the first four through EventReporter12.buildParams, adds
 * crop_type and the action_type list, and sends the resulting map through
 * EventTracker43.trackEventAll.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropVideoReport extends LambdaBase implements Function0 {
    public final EditorContext2 editorContext;
    public final VideoPublishEditModel model;
    public final String cropType;
    public final long timestamp;
    public final List<String> actionType;
    public final Pair<Integer, Integer> size;

    public CropVideoReport(VideoPublishEditModel videoPublishEditModel, EditorContext2 editorContext, long timestamp, Pair<Integer, Integer> size, String cropType, List<String> actionType) {
        super(0);
        this.model = videoPublishEditModel;
        this.editorContext = editorContext;
        this.timestamp = timestamp;
        this.size = size;
        this.cropType = cropType;
        this.actionType = actionType;
    }

    @Override
    public final Object invoke() {
        VideoPublishEditModel videoPublishEditModel = this.model;
        EditorContext2 editorContext = this.editorContext;
        EventParams eventParams = EventReporter12.buildParams(this.timestamp, videoPublishEditModel, editorContext, this.size);
        eventParams.append("crop_type", this.cropType);
        eventParams.appendArrayList(this.actionType, "action_type");
        EventTracker43.trackEventAll("crop_video_size", eventParams.map);
        // Returns Unit because the action only reports and produces no value.
        return Unit.INSTANCE;
    }
}
