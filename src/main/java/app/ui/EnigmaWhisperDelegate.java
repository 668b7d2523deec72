/*
 * Adapter for whisper rows; the host's newLayout flag picks between two layouts, and rows are
 * inflated with an alternate theme.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class EnigmaWhisperDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "enigma_whisper_common";
  }

  @Override
  public int getLayoutRes(){
    int layoutRes = getHost().newLayout ? R.layout.item_enigma_whisper_new : R.layout.item_enigma_whisper;
    return layoutRes;
  }

  @Override
  public LayoutInflater wrapInflater(LayoutInflater inflater){
    return LiveThemeUtils.inflaterWithAltTheme(inflater);
  }

  @Override
  public AiReplyState createViewHolder(View view){
    // The inflated view is passed as both of the first two holder arguments.
    return new WhisperViewHolder(view,view,getHost().newLayout,getHost().avatarView,getHost().compact);
  }

}
