/*
 * Interface for holding game camera state: callers get and replace the IMGameCameraInfo, read a
 * GroupShotParam and set a tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.GroupShotParam;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;

public interface GameCameraController {
   IMGameCameraInfo getCameraInfo();

   GroupShotParam getGroupShotParam();

   void setCameraInfo(IMGameCameraInfo cameraInfo);

   void setCameraTag(String tag);
}
