/*
 * Sets one scale on the sticker slots whose UUIDs are listed. apply first keeps only the tracks
 * whose tag from TrackUtils2.getTrackTag is non-empty. It then scales each slot on those tracks
 * whose UUID is in uuids. Because persistTransient is always true here, each matched slot gets the
 * instant-mode sticker-scale transient extra. The model gets the same extra as well, but only when
 * at least one slot matched.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstantStickerScaleOperation extends EditorOperation {
    public final List<String> uuids;
    public final float scale;
    public final boolean persistTransient;
    public final String instantModeKey;
    public final String instantStickerScale;

    public InstantStickerScaleOperation(List uuids, float scale) {
        this.uuids = uuids;
        this.scale = scale;
        // This constructor is the only one, so persistTransient is always true and the
        // transient-extra steps in apply always run for matched slots.
        this.persistTransient = true;
        // Both strings come from native constants when the object is built, not on each apply.
        this.instantModeKey = NLEEditorJniJNI.NLEInstantMode_Key_get();
        this.instantStickerScale = NLEEditorJniJNI.NLEInstantMode_InstantStickerScale_get();
    }

    @Override
    public void apply(NLEEditor editor) {
        AbstractList allTracks = editor.LJIIIIZZ().getTracks();
        ArrayList taggedTracks = new ArrayList();
        Iterator trackIterator = allTracks.iterator();

        while(trackIterator.hasNext()) {
            NLETrack element = (NLETrack)trackIterator.next();
            String trackTags = TrackUtils2.getTrackTag(element);
            // TextUtils.isEmpty treats null as empty, so tracks with no tag are skipped as well.
            if (!TextUtils.isEmpty(trackTags)) {
                taggedTracks.add(element);
            }
        }

        boolean hasUpdated = false;
        Iterator taggedTrackIterator = taggedTracks.iterator();

        while(taggedTrackIterator.hasNext()) {
            NLETrack track = (NLETrack)taggedTrackIterator.next();
            Iterator it = track.LJIILLIIL().iterator();

            while(it.hasNext()) {
                NLETimeSpaceNode slot = (NLETimeSpaceNode)it.next();
                // Lookup is a linear contains check on the list, so a UUID listed twice still
                // scales its slot only once per pass.
                if (this.uuids.contains(slot.getUUID())) {
                    slot.setScale(this.scale);
                    if (this.persistTransient) {
                        slot.setTransientExtra(this.instantModeKey, this.instantStickerScale);
                    }

                    hasUpdated = true;
                }
            }
        }

        // If no listed UUID is found, the model-level extra is not written. For example,
        // uuids=["x"] with no slot "x" changes nothing.
        if (this.persistTransient && hasUpdated) {
            editor.LJIIIIZZ().setTransientExtra(this.instantModeKey, this.instantStickerScale);
        }

    }

}
