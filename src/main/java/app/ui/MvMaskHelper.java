/*
 * Attaches an external-algorithm mask to an MV track. It builds an NLEMVExternalAlgorithmResult
 * holding the source photo, the algorithm name, the mask file and the result type, then adds that
 * result to the track with NLETrackMV_addMask.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEMVExternalAlgorithmResult;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLETrackMV;

public final class MvMaskHelper {
    public static final void addMvMask(NLETrackMV mv,
                                       String photoPath,
                                       String algorithmName,
                                       String maskPath,
                                       int resultType)
    {
        NLEMVExternalAlgorithmResult algorithmResult = new NLEMVExternalAlgorithmResult();

        // The photo and the mask each get their own NLEResourceNode, whose path is set through
        // LJIIIIZZ before the node is attached to the result.
        NLEResourceNode inputPhotoNode = new NLEResourceNode();
        inputPhotoNode.LJIIIIZZ(photoPath);
        NLEEditorJniJNI.NLEMVExternalAlgorithmResult_setPhoto(algorithmResult.LIZ, algorithmResult, NLEResourceNode.LIZ(inputPhotoNode), inputPhotoNode);

        NLEEditorJniJNI.NLEMVExternalAlgorithmResult_setAlgorithmName(algorithmResult.LIZ, algorithmResult, algorithmName);

        NLEResourceNode maskNode = new NLEResourceNode();
        maskNode.LJIIIIZZ(maskPath);
        NLEEditorJniJNI.NLEMVExternalAlgorithmResult_setMask(algorithmResult.LIZ, algorithmResult, NLEResourceNode.LIZ(maskNode), maskNode);

        NLEEditorJniJNI.NLEMVExternalAlgorithmResult_setResultInType(algorithmResult.LIZ, algorithmResult, resultType);

        // The result is added only after every field is set, so the track receives it fully
        // populated.
        NLEEditorJniJNI.NLETrackMV_addMask(mv.LIZJ, mv, NLEMVExternalAlgorithmResult.LIZ(algorithmResult), algorithmResult);
    }
}
