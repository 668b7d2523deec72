/*
 * Creates a track slot through one native template call and wraps the returned handle in an
 * NLETrackSlot.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.PairIntInt;

public final class NleTemplateSlotFactory {
    public static NLETrackSlot create(String str, String str2, PairIntInt pairIntInt) {
        long NLEMediaUtil_createNLESegmentTemplateWithResourceFolderPath = NLEMediaPublicJniJNI.NLEMediaUtil_createNLESegmentTemplateWithResourceFolderPath(str, str2, pairIntInt.LIZ, pairIntInt);
        // A zero handle returns null instead of a wrapper, so callers must check for null.
        return NLEMediaUtil_createNLESegmentTemplateWithResourceFolderPath == 0 ? null : new NLETrackSlot(NLEMediaUtil_createNLESegmentTemplateWithResourceFolderPath);
    }
}
