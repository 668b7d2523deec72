/*
 * Mutable options for DraftMusicLauncher.launch; most strings default to empty, musicOrigin,
 * selectedFromDraft and music start null, and singleSelect starts true.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MusicLaunchParams {
   public String enterMethod = "";
   public String extraInfo = "";
   public AVMusic music;
   public String musicId = "";
   public String musicOrigin;
   public String path = "";
   public String selectedFromDraft;
   public boolean singleSelect = true;
   public String sourceScene = "";
   public int start;
}
