/*
 * Extended-screen whisper adapter: a single fixed layout, an alternate theme and a
 * WhisperViewHolder that receives the view twice.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedEnigmaWhisperDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "extended_enigma_whisper";
  }

  @Override
  public int getLayoutRes(){
    return R.layout.item_extended_enigma_whisper;
  }

  @Override
  public LayoutInflater wrapInflater(LayoutInflater inflater){
    return LiveThemeUtils.inflaterWithAltTheme(inflater);
  }

  @Override
  public AiReplyState createViewHolder(View view){
    return new WhisperViewHolder(view,view,getHost().newLayout,getHost().avatarView,getHost().compact);
  }

}
