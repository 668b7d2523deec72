/*
 * Turns a MultiEditVideoRecordData into an EditPreviewInfo, using settings fixed at construction.
 * The constructor resolves each setting against a bitmask of defaults. toPreviewInfo keeps only
 * the enabled segments and maps each to an EditVideoSegment with file info and optional cut info.
 * It then builds the preview info and attaches the preview length and the reverse path arrays.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import java.util.ArrayList;
import java.util.List;

public final class MultiEditPreviewConverter {
    public final boolean cutEnabled;
    /**
     * timeOffset and durationOffset are always 0, since the constructor has no parameters for
     * them.
     */
    public final long durationOffset;
    public final int indexOffset;
    public final String[] reverseAudioPaths;
    public final String[] reverseVideoPaths;
    public final int startIndex;
    public final long timeOffset;

    /**
     * Each set bit in defaults replaces its argument: 1 zeroes startIndex, 2 zeroes indexOffset,
     * 16 clears cutEnabled, and 32 and 64 null the reverse audio and video paths. Bits 4 and 8 are
     * not read. For example, defaults 33 gives startIndex 0 and null reverse audio, and keeps the
     * other arguments.
     */
    public MultiEditPreviewConverter(int startIndex, int indexOffset, boolean cutEnabled, final String[] reverseAudioPaths, final String[] reverseVideoPaths, int defaults) {
        this.startIndex = (defaults & 1) != 0 ? 0 : startIndex;
        this.indexOffset = (defaults & 2) != 0 ? 0 : indexOffset;
        this.timeOffset = 0L;
        this.durationOffset = 0L;
        this.cutEnabled = (defaults & 16) != 0 ? false : cutEnabled;
        this.reverseAudioPaths = (defaults & 32) != 0 ? null : reverseAudioPaths;
        this.reverseVideoPaths = (defaults & 64) != 0 ? null : reverseVideoPaths;
    }

    public final EditPreviewInfo toPreviewInfo(final MultiEditVideoRecordData multiEditVideoRecordData) {
        int start = this.startIndex;
        long offset = this.timeOffset;
        long duration = this.durationOffset;
        String s = "";
        // The builder gets startIndex, the two zero offsets, indexOffset and an empty string.
        EditPreviewInfoBuilder editPreviewInfoBuilder = new EditPreviewInfoBuilder(start, offset, duration, this.indexOffset, s);
        // segmentDataList must be non-null. Disabled segments are dropped, and the order of the
        // rest is kept.
        List<MultiEditVideoSegmentRecordData> list = multiEditVideoRecordData.segmentDataList;
        ArrayList<MultiEditVideoSegmentRecordData> enabledSegments = new ArrayList<>();
        for (MultiEditVideoSegmentRecordData element : list) {
            if (element.enable) {
                enabledSegments.add(element);
            }
        }
        int i = 10;
        ArrayList<EditVideoSegment> segments = new ArrayList<>(CollectionUtils.mapCapacity(enabledSegments, i));
        for (MultiEditVideoSegmentRecordData element : enabledSegments) {
            // videoLength divided by 1000 is truncated to a long, so 12345 becomes 12.
            EditVideoSegment editVideoSegment = new EditVideoSegment(element.videoPath, element.audioPath, new VideoFileInfo(element.width, element.height, (long) (element.videoLength / 1000), -100, 0, -1, -1, -1, -100));
            // Without cutting, segments carry no VideoCutInfo. aigcInfo is copied either way.
            if (this.cutEnabled) {
                editVideoSegment.setVideoCutInfo(new VideoCutInfo(element.getStartTime(), element.getEndTime(), element.getVideoSpeed(), element.rotate));
            }
            editVideoSegment.setAigcInfo(element.aigcInfo);
            segments.add(editVideoSegment);
        }
        EditPreviewInfo editPreviewInfo = editPreviewInfoBuilder.build(new ArrayList<>(segments));
        String[] reverseAudioArray = this.reverseAudioPaths;
        // endTime is narrowed to int for the preview length. The reverse arrays are attached as
        // the converter's own references and may be null.
        editPreviewInfo.setPreviewVideoLength((int) multiEditVideoRecordData.endTime);
        editPreviewInfo.setReverseAudioArray(reverseAudioArray);
        reverseAudioArray = this.reverseVideoPaths;
        editPreviewInfo.setReverseVideoArray(reverseAudioArray);
        return editPreviewInfo;
    }
}
