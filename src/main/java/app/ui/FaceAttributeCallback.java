/*
 * Handles the results of a face algorithm pass by walking two arrays in order: first the attribute
 * entries in attributeInfo, then the detection entries in detectInfo. For each entry it builds a
 * marker object and calls every getter, discarding each value, so the method keeps no state.
 * Either argument may be null, which skips its pass. After both passes the method exits by
 * throwing.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEImageALGCallbackInterface;
import com.ss.android.vesdk.algorithm.model.FAttribute;
import com.ss.android.vesdk.algorithm.model.FAttributeInfo;
import com.ss.android.vesdk.algorithm.model.FDetect;
import com.ss.android.vesdk.algorithm.model.FDetectInfo;

public final class FaceAttributeCallback implements TEImageALGCallbackInterface.FInfoCallback {
    @Override
    public final void onResult(FAttributeInfo attributeInfo, FDetectInfo detectInfo) {
        if (attributeInfo != null) {
            FAttribute[] attributes = attributeInfo.getInfo();
            if (attributes != null) {
                for (FAttribute it : attributes) {
                    // Built for every slot, null ones included, because it comes before the null
                    // check below.
                    new UnusedFaceMarker();
                    // Every value is read, none is kept.
                    if (it != null) {
                        it.getAge();
                        it.getAngryScore();
                        it.getArousal();
                        it.getAngryScore();
                        it.getAttractive();
                        it.getBlurScore();
                        it.getBoyProb();
                        it.getExpProbs();
                        it.getExpType();
                        it.getHappyScore();
                        it.getIllumination();
                        it.getLipstickProb();
                        it.getMaskProb();
                        it.getMustacheProb();
                        it.getQuality();
                        it.getRealFaceProb();
                        it.getSadScore();
                        it.getSurpriseScore();
                        it.getValence();
                        it.getWearGlassProb();
                        it.getWearHatProb();
                        it.getWearSunglassProb();
                    }
                }
            }
        }

        // This check covers only the array. Its elements are used without a check, so a null slot
        // makes getRect throw before the final throw is reached.
        if (detectInfo != null && (detectInfo.getInfo() != null)) {
            detectInfo.getInfo();
            FDetect[] detects = detectInfo.getInfo();
            for (int i = 0; i < detects.length; i++) {
                FDetect it = detects[i];
                new FaceDetectMarker();
                it.getRect();
                it.getPoints();
                it.getAction();
                it.getED();
                // Called again only when the first call returns non-null; the ten further calls
                // keep nothing either.
                if(it.getFaceExtInfo() != null) {
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                    it.getFaceExtInfo();
                }

                it.getFID();
                it.getPitch();
                it.getPointVisibility();
                it.getRoll();
                it.getYaw();
                it.getScore();
                it.getTrackCount();
            }
        }

        // Always ends with a NullPointerException.
        throw null;
    }

}
