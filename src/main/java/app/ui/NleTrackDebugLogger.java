/*
 * Builds one text dump of the media paths behind an edit and prints it under the given tag. The
 * dump lists the main track's slots first, then the slots of each sorted video track, then the
 * segment paths of the current multi-edit record, and last the album import paths with their
 * origins. Each fragment is assembled in a builder taken from StringBuilderPool and appended as
 * the value release returns, so each obtained builder is released right after use. Nothing is
 * printed when there is no main track.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NleTrackDebugLogger {
    public static final void logTrackDebugInfo(String str, NLEEditor editor, CreativeModel creativeModel) {
        MultiEditVideoRecordData multiEditVideoRecordData;
        // Returns before any builder is taken from the pool.
        NLETrack mainTrack = editor.LJIIIIZZ().getMainTrack();
        if (mainTrack == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        StringBuilder headerBuilder = StringBuilderPool.obtain().append("\nNLE mainTrack=");
        // The count comes from LJIILLIIL(), while the listed slots come from LJIIZILJ().
        headerBuilder.append(mainTrack.LJIILLIIL().size());
        headerBuilder.append(", path=\n");
        builder.append(StringBuilderPool.release(headerBuilder));
        Iterator<NLETrackSlot> it = mainTrack.LJIIZILJ().iterator();
        while (it.hasNext()) {
            String path = null;
            StringBuilder slotBuilder = StringBuilderPool.obtain().append("\t\t");
            NLETrackSlot slot = it.next();
            // The path stays null when LJJIIZ gives no segment or the segment has no resource
            // node. StringBuilder then appends the text null, so such a slot prints as two tabs,
            // null and a comma.
            NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
            if (segment != null) {
                NLEResourceNode resourceNode = segment.LJFF();
                if (resourceNode != null) {
                    path = resourceNode.LIZJ();
                }
            }
            slotBuilder.append(path);
            slotBuilder.append(",\n");
            builder.append(StringBuilderPool.release(slotBuilder));
        }
        // Each track adds its own pipTrack header in the sorted order, even when it has no slots.
        List<NLETrack> sortedVideoTracks = TrackUtils.getSortedVideoTracks(editor.LJIIIIZZ());
        Iterator<NLETrack> trackIterator = sortedVideoTracks.iterator();
        while (trackIterator.hasNext()) {
            builder.append("\nNLE pipTrack, path=\n");
            Iterator<NLETrackSlot> slotIterator = trackIterator.next().LJIIZILJ().iterator();
            while (slotIterator.hasNext()) {
                StringBuilder slotBuilder = StringBuilderPool.obtain().append("\t\t");
                NLETrackSlot slot = slotIterator.next();
                NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
                NLEResourceNode resourceNode;
                slotBuilder.append((segment == null || (resourceNode = segment.LJFF()) == null) ? null : resourceNode.LIZJ());
                slotBuilder.append(",\n");
                builder.append(StringBuilderPool.release(slotBuilder));
            }
        }
        MultiEditVideoStatusRecordData multiEditVideoStatusRecordData = creativeModel.editModel.multiEditVideoStatusRecordData;
        // The list is null when either the status record data or its current record is null; the
        // header then reads size=null and no entries follow.
        List<MultiEditVideoSegmentRecordData> list = (multiEditVideoStatusRecordData == null || (multiEditVideoRecordData = multiEditVideoStatusRecordData.curMultiEditVideoRecordData) == null) ? null : multiEditVideoRecordData.segmentDataList;
        StringBuilder recordHeaderBuilder = StringBuilderPool.obtain().append("\nrecordData size=");
        recordHeaderBuilder.append(list != null ? Integer.valueOf(list.size()) : null);
        recordHeaderBuilder.append(", path=\n");
        builder.append(StringBuilderPool.release(recordHeaderBuilder));
        if (list != null) {
            Iterator<MultiEditVideoSegmentRecordData> recordIterator = list.iterator();
            while (recordIterator.hasNext()) {
                builder.append(StringBuilderPool.release(StringBuilderPool.obtain().append("\t\t").append(recordIterator.next().videoPath).append(",\n")));
            }
        }
        ArrayList<ImportVideoInfo> arrayList = creativeModel.albumModel.importInfoList;
        // String concatenation turns a null list into size=null here too. Each import prints its
        // real path and then its origin.
        builder.append("\nimportList size=" + (arrayList != null ? Integer.valueOf(arrayList.size()) : null) + ", path=\n");
        if (arrayList != null) {
            for (ImportVideoInfo importVideoInfo : arrayList) {
                builder.append(StringBuilderPool.release(StringBuilderPool.obtain().append("\t\t").append(importVideoInfo.getRealImportPath()).append(", origin=").append(importVideoInfo.getOriginImportPath()).append('\n')));
            }
        }
        // The prefix printDebugInfo goes before the dump, which starts with a newline so every
        // section begins on its own line.
        LogExtensionsKt.printDebugInfo(str, "printDebugInfo, " + builder);
    }
}
