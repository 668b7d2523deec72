/*
 * Records beat lists with the action that produced them and steps backward or forward through
 * them.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;

import java.util.List;

public interface BeatHistory {
   void addEntry(List<BeatInfo> bes, BeatActionType actionType);

   List moveHistory(HostActivity activity, boolean isPrevious);
}
