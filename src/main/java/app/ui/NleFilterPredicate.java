/*
 * Implements a four-argument function whose behaviour depends on kind. Kind 0 requires four
 * Numbers and returns Unit, kind 1 scans the model passed as the second argument for audio-fade
 * filters and returns a Boolean, kind 2 returns that model's layers, and kind 3 tests the track
 * and slot passed as the third and fourth arguments. getInstance caches at most one object per
 * kind in a static atomic array. Arguments a kind does not cast are never inspected, and kinds
 * outside 0 to 3 return null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioFadeFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

// Four-argument function over the NLE model; kind selects the operation, one shared instance per kind.
public class NleFilterPredicate extends FunctionBase implements QuadFunction {
    /**
     * Has length 4, so getInstance accepts only kinds 0 to 3; any other index throws
     * IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray instances = new AtomicReferenceArray<>(4);
    public final int kind;

    public NleFilterPredicate(int kind) {
        super(4);
        this.kind = kind;
    }

    public static NleFilterPredicate getInstance(int kind) {
        NleFilterPredicate instance = (NleFilterPredicate) instances.get(kind);
        if (instance != null) {
            return instance;
        }
        NleFilterPredicate reference = new NleFilterPredicate(kind);
        // If two threads both miss the cache, only the first compareAndSet stores its object. The
        // re-read then returns that stored object, so every caller shares the same instance.
        instances.compareAndSet(kind, null, reference);
        return (NleFilterPredicate) instances.get(kind);
    }

    /**
     * Each argument must be a Number or its cast throws ClassCastException; otherwise the call
     * always returns Unit.
     */
    public static final Object invokeNoop(NleFilterPredicate predicate, Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).floatValue();
        ((Number) obj2).floatValue();
        ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        return Unit.INSTANCE;
    }

    // True if any audio, audio-effect or caption slot has a fade-in or fade-out.
    public static final Object hasAudioFade(NleFilterPredicate predicate, Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the second argument is read.
        NLEModel model = (NLEModel) obj2;
        String audioFadeFilterName = NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER();
        AbstractList tracks = model.getTracks();
        ArrayList arrayList = new ArrayList();
        // The first pass keeps audio, audio-effect and caption tracks; the second pass merges what
        // LJIILLIIL returns for each kept track into one list.
        Iterator it = tracks.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            Object next = it.next();
            NLETrack track = (NLETrack) next;
            if (TrackUtils.isAudioTrackTypeInList(track) || TrackUtils.isAudioEffectTrack(track) || TrackUtils.isCaptionTrack(track)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ListUtils8.addAllTo(((NLETrack) it2.next()).LJIILLIIL(), arrayList2);
        }
        // If the merged list is empty, the result is FALSE.
        if (!(arrayList2.isEmpty())) {
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                NLETrackSlot slot = (NLETrackSlot) it3.next();
                // A null result means the slot has no filter under that name, and the slot is
                // skipped.
                NLEFilter filterNle = slot.LJIJ(audioFadeFilterName);
                if (filterNle != null) {
                    NLESegmentAudioFadeFilter fadeFilter = NLESegmentAudioFadeFilter.LJIILIIL(filterNle.LIZJ());
                    if (fadeFilter != null) {
                        // Either value above zero is enough: with 0 and 300 the result is true.
                        // The first matching slot returns TRUE, so later slots are not checked.
                        Boolean hasFade = Boolean.valueOf(fadeFilter.LJIILJJIL() > 0 || fadeFilter.LJIILL() > 0);
                        if (hasFade != null && hasFade.booleanValue()) {
                            return Boolean.TRUE;
                        }
                    }
                }
            }
        }
        return Boolean.FALSE;
    }

    public static final Object resolveLayers(NleFilterPredicate predicate, Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the second argument, cast to NLEModel, is used.
        return NleEditorUtil.getLayers((NLEModel) obj2);
    }

    public static final Object isVideoTrackSlot(NleFilterPredicate predicate, Object obj, Object obj2, Object obj3, Object obj4) {
        NLETrack track = (NLETrack) obj3;
        NLETrackSlot slot = (NLETrackSlot) obj4;
        // Short-circuiting means the slot is checked only for a video track whose LJIIJJI is
        // false; the boolean is returned boxed as an Object.
        return track.LJIJ() == TrackType.VIDEO && !track.LJIIJJI() && TrackUtils.hasNonTrivialVideoAnimation(slot);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Dispatches on the kind fixed at construction; any kind outside 0 to 3 returns null
        // instead of a result.
        switch (this.kind) {
            case 0:
                return invokeNoop(this, obj, obj2, obj3, obj4);
            case 1:
                return hasAudioFade(this, obj, obj2, obj3, obj4);
            case 2:
                return resolveLayers(this, obj, obj2, obj3, obj4);
            case 3:
                return isVideoTrackSlot(this, obj, obj2, obj3, obj4);
            default:
                return null;
        }
    }
}
