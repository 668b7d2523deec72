/*
 * Handles clicks for four unrelated screens, choosing the branch from a type code fixed at
 * construction and casting the untyped position, data and target fields to what that branch needs.
 * Type 0 opens a preview item only when its zoom view is untransformed, and otherwise resets the
 * zoom. Type 1 moves a sound effect pager to the tab and logs a tab click, type 2 reports a song
 * section selection, type 3 forwards a challenge item click, and any other type ignores the click.
 */
package Y;

import X.ChallengeAdapter;
import X.ChallengeItem;
import X.EditModelReporter;
import X.EditorNodeUtils;
import X.EditorSession;
import X.EventLogger13;
import X.EventParams4;
import X.PreviewItemClickListener;
import X.SelectionEvent2;
import X.SongSection;
import X.SongSectionAdapter;
import X.SoundEffectFragment2;
import X.ZoomPreviewView;
import X.ZoomableView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.soundeffect.model.SoundEffectTabModel;

import kotlin.Pair;

public class ACListenerS60S0201000_32 implements View.OnClickListener {
  /**
   * Fixed per instance; only the values 0 to 3 reach a branch in onClick.
   */
  public final int type;

  public int position;

  public Object data;

  public Object target;

  /**
   * Arguments arrive as data, target, position, type, which is not the field order.
   */
  public ACListenerS60S0201000_32(Object paramObject1, Object paramObject2, int paramInt1, int paramInt2) {
    this.type = paramInt2;
    this.position = paramInt1;
    this.data = paramObject1;
    this.target = paramObject2;
  }

  @Override
  public final void onClick(View paramView) {
    int i = this.type;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            return;
          }
          ((ChallengeAdapter) this.data).onItemClick((ChallengeItem) this.target, this.position, false, "");
          return;
        }
        // The same section id fills both the first and the third argument of the selection event.
        String sectionId = ((SongSection) this.data).id;
        ((SongSectionAdapter) this.target).onSectionSelected.invoke(new SelectionEvent2(sectionId, this.position, sectionId, -1, null));
        return;
      }
      SoundEffectFragment2 fragment = (SoundEffectFragment2) this.target;
      ViewPager pager = fragment.viewPager;
      // A null pager only skips the scroll; the event below is still logged.
      if (pager != null) {
        pager.setCurrentItem(this.position, true);
      }
      // Position 0 logs "favorite" and every other position, e.g. 2, logs "other".
      boolean favoriteTab = this.position == 0;
      String tabName = ((SoundEffectTabModel) this.data).name;
      if (tabName == null) {
        tabName = "";
      }
      VideoPublishEditModel editModel = (VideoPublishEditModel) fragment.editModel.getValue();
      EditorSession session = fragment.getEditorContext().getSession();
      // Without an edit model or a session the tab still switches but nothing is logged.
      if (editModel != null && session != null) {
        EventParams4 params = EditModelReporter.buildEditParams(-1L, editModel, session, new Pair<>(-1, -1));
        params.put("tab_name", tabName);
        params.put("sound_effect_source", favoriteTab ? "favorite" : "other");
        // Stays empty unless an audio node exists and carries a music id extra.
        String musicId = "";
        NLENode node = EditorNodeUtils.findAudioNode(session);
        if (node != null) {
          String extra = node.getExtra("ep_audio_music_id");
          if (extra != null) {
            musicId = extra;
          }
        }
        params.put("music_id", musicId);
        params.putInt(1, "is_editor_pro");
        EventLogger13.onEvent("click_sound_effect_tab", params.values);
      }
      return;
    }
    ZoomPreviewView previewView = (ZoomPreviewView) this.target;
    // Untransformed means no rotation, unit scale and zero translation on both axes; any one
    // differing sends the click to the reset path.
    if (previewView.rotationAngle == 0.0F && previewView.scale == 1.0F && previewView.getTranslationX() == 0.0F && previewView.getTranslationY() == 0.0F) {
      ((PreviewItemClickListener) this.data).onItemClick(this.position);
      return;
    }
    // A transformed preview is reset on click instead of opening the item
    ZoomableView zoomableView = previewView;
    // The matrix is reset and applied first so the view redraws untransformed, then the stored
    // scale and offsets are set to match it.
    zoomableView.transformMatrix.reset();
    zoomableView.applyMatrix();
    zoomableView.scale = 1.0F;
    zoomableView.offsetX = 0;
    zoomableView.offsetY = 0;
  }
}
