/*
 * Works on an NLE editing model's tracks. downloadBgmResources gathers the distinct resource ids
 * of audio segments on audio tracks and, only for a VideoEditContainerScene host, starts one
 * file-existence check per id with a PipMissingCallback. logVolumeInfo builds one multi-line text
 * with the draft flag, creation id, the first music track's volume and each main-track video
 * segment's volume, type and path, then logs it on the VIDEO channel.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class BgmResourceHelper {
    public static final void downloadBgmResources(com.bytedance.ies.nle.editor_jni.NLEModel m, EditSceneHost sceneHost) {
        // Deduplicated resource ids in first-seen order; a List with contains() keeps that order
        // at the cost of a linear scan per id.
        ArrayList localIds = new ArrayList();
        ArrayList audioTracks = new ArrayList();
        // First pass keeps only tracks TimelineQueries treats as audio, so the slot loop below
        // never sees other tracks.
        for (Object t : m.getTracks()) {
            if (TimelineQueries.isAudioTrack((com.bytedance.ies.nle.editor_jni.NLETrack) t)) {
                audioTracks.add(t);
            }
        }
        for (com.bytedance.ies.nle.editor_jni.NLETrack t : (ArrayList<com.bytedance.ies.nle.editor_jni.NLETrack>) audioTracks) {
            for (com.bytedance.ies.nle.editor_jni.NLETrackSlot s : t.LJIILLIIL()) {
                com.bytedance.ies.nle.editor_jni.NLESegmentAudio a = com.bytedance.ies.nle.editor_jni.NLESegmentVideo.LJJIIZ(s.LJIJJLI());
                // Slots whose segment yields no audio object are skipped, as are resources without
                // an id.
                if (a != null) {
                    com.bytedance.ies.nle.editor_jni.NLEResourceNode res = a.LJFF();
                    String localId = res != null ? res.LIZJ() : null;
                    if (localId != null && !localIds.contains(localId)) {
                        localIds.add(localId);
                    }
                }
            }
        }
        // No ids, or a host of another type, ends the method before any file check.
        if (localIds.isEmpty()) return;
        if (!(sceneHost instanceof VideoEditContainerScene)) return;

        for (String s : (ArrayList<String>) localIds) {
            // The switch is read for each id and passed as the third argument of
            // checkFileExistence.
            boolean enabled = LazyBoolSwitchI.isEnabled();
            // Each callback gets the host, its own id and the whole id list: ids [a, b] give two
            // checks, both sharing [a, b].
            MediaFileUtils.checkFileExistence(
                new PipMissingCallback(sceneHost, s, localIds),
                s,
                enabled);
        }
    }

    /**
     * Produces a header with the draft flag and creation id, then lines like "has BGM, volume=0.5"
     * and "0: volume=1.0, isImage=false, path=/x.mp4".
     */
    public static final void logVolumeInfo(VideoPublishEditModel videoPublishEditModel, com.bytedance.ies.nle.editor_jni.NLEModel m) {
        String s = StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("Edit page onResume -> check volume -> isFromDraft:")
                .append(videoPublishEditModel.creativeModel.draftInfoModel.isDraft)
                .append(", creationId=")
                .append(videoPublishEditModel.getCreationId())
                .append('\n')
        );

        // Only the first pure-audio track that is a music or editor-music track is reported; later
        // ones are ignored.
        Iterator it = ((ArrayList) TimelineQueries.getPureAudioTracks(m)).iterator();
        Object bgmTrack = null;
        while (it.hasNext()) {
            Object track = it.next();
            if (TimelineQueries.isMusicTrack((com.bytedance.ies.nle.editor_jni.NLETrack) track)
                    || TimelineQueries.isEditorMusicTrack((com.bytedance.ies.nle.editor_jni.NLETrack) track)) {
                bgmTrack = track;
                break;
            }
        }

        com.bytedance.ies.nle.editor_jni.NLETrack nTrack = (com.bytedance.ies.nle.editor_jni.NLETrack) bgmTrack;
        // Without such a track the BGM line is left out.
        if (nTrack != null) {
            s = StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                    .append(s)
                    .append("has BGM, volume=")
                    .append(com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI.NLETrack_getVolume(nTrack.LIZ, nTrack))
                    .append('\n')
            );
        }

        com.bytedance.ies.nle.editor_jni.NLETrack mainTrack = m.getMainTrack();
        if (mainTrack != null) {
            // index counts every main-track slot, including ones without a video segment, so
            // printed indices can skip numbers.
            int index = 0;
            for (com.bytedance.ies.nle.editor_jni.NLETrackSlot slot : mainTrack.LJIIZILJ()) {
                int idx = index;
                // A negative index means the int counter overflowed; throwIndexOverflow raises
                // that, and throw null only ends the branch.
                if (idx < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }

                com.bytedance.ies.nle.editor_jni.NLESegmentVideo video =
                    com.bytedance.ies.nle.editor_jni.NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
                if (video != null) {
                    // isImage is true only when the segment's LIZJ() equals
                    // MediaResourceType.IMAGE.
                    boolean isImage = video.LIZJ() == MediaResourceType.IMAGE;
                    s = StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder()
                            .append(s)
                            .append(idx)
                            .append(": volume=")
                            .append(video.LJIJI())
                            .append(", isImage=")
                            .append(isImage)
                            .append(", path=")
                            .append(video.LJFF().LIZJ())
                            .append('\n')
                    );
                }

                index = idx + 1;
            }
        }

        if (s != null && s.length() != 0) {
            // The tag is "video.video", built from two "video" parts and a dot.
            ToolsLog.info(LogChannel.VIDEO,
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("video").append('.').append("video")),
                s);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
