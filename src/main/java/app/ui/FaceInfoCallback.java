/*
 * Receives the detected faces' info as an array.
 */
package app.ui;

import com.ss.android.ugc.asve.wrap.ASSimpleFaceInfo;

public interface FaceInfoCallback {
    void onFaceInfo(ASSimpleFaceInfo[] faceInfos);
}
