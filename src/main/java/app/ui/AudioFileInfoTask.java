/*
 * Coroutine body that fills the cutter's audioPathMap with file info for each distinct audio path
 * in the record's segment list. Segments are visited in order with a running index i, passed to
 * getFileInfo along with the player's audio track index and the path. Paths already mapped are
 * skipped, so a repeated path is queried once, and a null result is stored as an empty string so
 * it still counts as mapped. invoke creates a fresh instance bound to the continuation and runs it
 * at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;

import java.util.LinkedHashMap;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._0zQS;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoCutter$1$getAFileInfoTask$1", f = "CutOptimizedVideoCutter.kt", l = {}, m = "invokeSuspend")
public final class AudioFileInfoTask extends _0mlP implements Function2 {
    public final MultiEditTimelineManager $cutter;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CutOptimizedVideoCutter@5478.<init>$1$getAFileInfoTask$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        int i = 0;
        for (MultiEditVideoSegmentRecordData multiEditVideoSegmentRecordData : $cutter.getRecordData().segmentDataList) {
            int i2 = i + 1;
            // i starts at 0 and only grows, so it is negative only after passing
            // Integer.MAX_VALUE.
            if (i >= 0) {
                String str = multiEditVideoSegmentRecordData.audioPath;
                // Segments without an audio path still advance the index, keeping i equal to the
                // segment's position in the list.
                if (str == null) {
                    i = i2;
                } else {
                    MultiEditTimelineManager multiEditTimelineManager = $cutter;
                    // Example: paths a, null, a give one getFileInfo call, for a at index 0; index
                    // 1 has no path and index 2 finds a already mapped.
                    if (((LinkedHashMap) multiEditTimelineManager.audioPathMap).get(str) == null) {
                        int audioTrackIndex = multiEditTimelineManager.editorPlayer.getAudioTrackIndex();
                        String fileInfo = multiEditTimelineManager.editorPlayer.getFileInfo(1, audioTrackIndex, i, str);
                        if (fileInfo == null) {
                            // Storing "" rather than null makes the get check above non-null, so a
                            // failed lookup is not retried for a later segment with the same path.
                            fileInfo = "";
                        }
                        multiEditTimelineManager.audioPathMap.put(str, fileInfo);
                    }
                    i = i2;
                }
            } else {
                _0zQS.LJIJI();
                throw null;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CutOptimizedVideoCutter@5478.<init>$1$getAFileInfoTask$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AudioFileInfoTask(MultiEditTimelineManager multiEditTimelineManager, _03KS<? super AudioFileInfoTask> continuation) {
        super(2, (_03KS) continuation);
        $cutter = multiEditTimelineManager;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new AudioFileInfoTask($cutter, (_03KS) continuation);
    }
}
