/*
 * Click listener that acts as a back press: it finds the activity hosting the captured title-bar
 * assem and calls onBackPressed on that activity's OnBackPressedDispatcher.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageTitleBarAssem;

public final class BackClickListener implements View.OnClickListener {
   public final SubWaveEmotePageTitleBarAssem assem;

   public BackClickListener(SubWaveEmotePageTitleBarAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onClick(View view) {
      ComponentActivity activity = FragmentUtils2.findActivity(this.assem);
      // When no activity is found or it exposes no dispatcher, the click does nothing.
      if (activity != null) {
         OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
         if (dispatcher != null) {
            dispatcher.onBackPressed();
         }
      }

   }
}
