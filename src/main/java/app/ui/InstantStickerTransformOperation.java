/*
 * Moves sticker slots whose UUIDs are listed. apply keeps the tracks whose tag from
 * TrackUtils2.getTrackTag is non-empty and visits every slot on them. It converts the given
 * position, which runs from 0 to 1, into the slot's transform, which runs from -1 to 1. The Y axis
 * is flipped on the way. Each axis is optional: a null component leaves that axis as it was.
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

public final class InstantStickerTransformOperation extends EditorOperation {
    public final List<String> uuids;
    public final Float transformX;
    public final Float transformY;
    public final boolean persistTransient;
    public final String instantModeKey;
    public final String instantStickerTransform;

    public InstantStickerTransformOperation(List uuids, Float transformX, Float transformY) {
        this.uuids = uuids;
        this.transformX = transformX;
        this.transformY = transformY;
        // This constructor is the only one and sets persistTransient to false, so the
        // transient-extra steps in apply never run for this class.
        this.persistTransient = false;
        this.instantModeKey = NLEEditorJniJNI.NLEInstantMode_Key_get();
        this.instantStickerTransform = NLEEditorJniJNI.NLEInstantMode_InstantStickerTransform_get();
    }

    @Override
    public void apply(NLEEditor editor) {
        AbstractList allTracks = editor.LJIIIIZZ().getTracks();
        ArrayList taggedTracks = new ArrayList();
        Iterator trackIterator = allTracks.iterator();

        while(trackIterator.hasNext()) {
            Object element= trackIterator.next();
            NLETrack track = (NLETrack)element;
            String trackTags = TrackUtils2.getTrackTag(track);
            if (!TextUtils.isEmpty(trackTags)) {
                // The untyped element is added here, which is the same object as track.
                taggedTracks.add(element);
            }
        }

        boolean updated = false;
        Iterator taggedTrackIterator = taggedTracks.iterator();

        while(taggedTrackIterator.hasNext()) {
            NLETrack track = (NLETrack)taggedTrackIterator.next();
            Iterator segIter = track.LJIILLIIL().iterator();

            while(segIter.hasNext()) {
                NLETimeSpaceNode it = (NLETimeSpaceNode)segIter.next();
                // A matched slot counts as updated even when both components are null and nothing
                // is set.
                if (this.uuids.contains(it.getUUID())) {
                    if (this.transformX != null) {
                        // Maps 0..1 to -1..1 with 0.5 at the centre. For example, transformX=0.75
                        // gives (0.75-0.5)*2=0.5, and 0 gives -1.
                        it.setTransformX((this.transformX - 0.5F) * (float) 2);
                    }

                    if (this.transformY != null) {
                        // The Y axis is inverted. For example, transformY=0.25 gives
                        // (0.5-0.25)*2=0.5, and transformY=1 gives -1.
                        it.setTransformY((0.5F - this.transformY) * (float) 2);
                    }

                    if (this.persistTransient) {
                        it.setTransientExtra(this.instantModeKey, this.instantStickerTransform);
                    }

                    updated = true;
                }
            }
        }

        if (this.persistTransient && updated) {
            editor.LJIIIIZZ().setTransientExtra(this.instantModeKey, this.instantStickerTransform);
        }

    }

}
