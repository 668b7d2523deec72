/*
 * Music comparator whose test for the current music depends on a supplied condition, which is
 * checked again on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.jvm.functions.Function0;

public final class ConditionalMusicHolder extends MusicComparator {
  /**
   * Evaluated on each matchesCurrentMusic call, so the result can change between calls.
   */
  public final Function0<Boolean> condition;
  public ConditionalMusicHolder(DiContainer container, MusicActionListener4 callback, AutoMusicListener listener, MusicSectionConfig config, Function0<Boolean> condition) {
    super(container, callback, listener, config, true, false, 32);
    this.condition = condition;
  }

  @Override
  public final boolean matchesCurrentMusic(MusicModel musicModel) {
    // When the condition holds, the inherited comparison decides the match.
    if (this.condition.invoke()) {
      return super.matchesCurrentMusic(musicModel);
    }
    // Otherwise the current AVMusic is converted to a MusicModel and compared as merged music;
    // with no current music the result is false.
    AVMusic currentMusic = this.getCurrentMusic();
    return currentMusic != null && MusicHelper.isSameMergedMusic(AVMusicConverter.toMusicModel(currentMusic), musicModel);
  }
}
