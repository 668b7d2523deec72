/*
 * Music tab keyed as TAB_AI, which reports false from handleLoginGate and an empty enter method.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class RecommendMusicTab extends MusicTabBase {
   @Override
   public final int getTitleRes() {
      // An int setting equal to 1 picks R.string.u7j; any other value picks R.string.hda. The
      // setting is read on each call.
      return SettingsManager.getPrimaryProvider().getInt(31744, 0, "music_panel_recommend_tab_name", true) == 1 ? R.string.u7j : R.string.hda;
   }

   @Override
   public final MusicTab getTabKey() {
      return MusicTab.TAB_AI;
   }

   @Override
   public final boolean handleLoginGate() {
      return false;
   }

   @Override
   public final String getEnterMethod() {
      return "";
   }
}
