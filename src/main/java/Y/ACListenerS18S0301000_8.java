/*
 * Two click behaviours share this listener. Type 0 plays one caption utterance in an editor
 * preview and swaps its row's play icon for a looping wave animation. Type 1 reports a clicked
 * video frame to a callback with a scaled position and tracking values. The constructor takes the
 * position first but stores its last object argument in l0, so callers must pass the adapter or
 * callback last.
 */
package Y;

import X.AudioWaveLottieView;
import X.CaptionAdapter;
import X.CaptionItemViewHolder;
import X.EditModelHolder3;
import X.EditorState3;
import X.FrameItem;
import X.ListUtils17;
import X.MapUtilsKt;
import X.ViewUtils5;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public class ACListenerS18S0301000_8 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;
   public Object l0;
   public int i3;
   public Object l1;
   public Object l2;

   public ACListenerS18S0301000_8(int position, Object second, Object third, Object first, int type) {
      this.$t = type;
      this.l0 = first;
      this.i3 = position;
      this.l1 = second;
      this.l2 = third;
   }

   public static final void onClick$0(ACListenerS18S0301000_8 listener, View view) {
      ((CaptionAdapter)listener.l0).stopPlayback();
      ((CaptionAdapter)listener.l0).playingPosition = listener.i3;
      // Playback is stopped and the new position recorded before the range is set, so the previous
      // utterance stops before this one starts.
      EditorState3 player = ((CaptionAdapter)listener.l0).player;
      if (player != null) {
         // Start and end times are cast to int, dropping any fraction, to form the player's range.
         player.setPlayRange((int)((CaptionUtterance)listener.l1).getStartTime(), (int)((CaptionUtterance)listener.l1).getEndTime());
      }

      player = ((CaptionAdapter)listener.l0).player;
      if (player != null) {
         player.play();
      }

      AudioWaveLottieView waveView = ((CaptionItemViewHolder)listener.l2).waveAnimView;
      ViewUtils5.setAnimVisibility(0, waveView);
      waveView.setAnimation("creation_audio_wave_anim_tux_lottie.json");
      // A repeat count of -1 keeps the wave animation looping until it is stopped.
      waveView.setRepeatCount(-1);
      waveView.playAnimation();
      ViewUtils5.setViewVisibility(8, ((CaptionItemViewHolder)listener.l2).playIcon);
      CaptionAdapter adapter = ((CaptionAdapter)listener.l0);
      EditModelHolder3.reportPlay(0, adapter.editModel, adapter.sessionInfo, adapter.creationInfo);
   }

   public static final void onClick$1(ACListenerS18S0301000_8 listener, View view) {
      Function2 callback = (Function2)listener.l0;
      Float scale = (Float)listener.l1;
      Object frameUrl = null;
      if (scale != null) {
         // With a scale, the frame position is divided by it, so position 30 and scale 2.0 give
         // 15.0; a null scale passes null to the callback.
         float ratio = ((FrameItem)listener.l2).position / scale.floatValue();
         scale = Float.valueOf(ratio);
      } else {
         scale = null;
      }

      Pair[] pairs = new Pair[3];
      List<String> urlList = ((FrameItem)listener.l2).cover.getUrlList();
      if (urlList != null) {
         frameUrl = ListUtils17.firstOrNull(urlList);
      }

      // If no url was found, an empty string is sent instead of null.
      if (frameUrl == null) {
         frameUrl = "";
      }

      pairs[0] = new Pair("click_frame_url", frameUrl);
      String rank = String.valueOf(listener.i3);
      pairs[1] = new Pair("click_frame_rank", rank);
      pairs[2] = new Pair("button_type", "click_frame_title");
      callback.invoke(scale, MapUtilsKt.mapOfPairs(pairs));
   }

   @Override
   public final void onClick(View view) {
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
      }

   }
}
