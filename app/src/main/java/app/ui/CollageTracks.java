/*
 * Filters an editor model's tracks down to those used as collage tracks, keeping their original
 * order.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;

import java.util.ArrayList;
import java.util.List;

public final class CollageTracks {

  public static final List<NLETrack> getCollageTracks(NLEModel model) {
    List tracks=model.getTracks();
    List collageTracks=new ArrayList();
    for (Object track:tracks) {
      NLETrack nleTrack=(NLETrack) track;
      // All three tests must pass: the track is enabled, is of video type and has a collage_index
      // extra; if no track matches, an empty list is returned.
      boolean isCollageTrack=(nleTrack.getEnable())&&(EditorUtils.getTrackType(nleTrack)== TrackType.VIDEO)&&(nleTrack.hasExtra("collage_index"));
      if(isCollageTrack){
        collageTracks.add(track);
      }
    }
    return collageTracks;
  }
}
