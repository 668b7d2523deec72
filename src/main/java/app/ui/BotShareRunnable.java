/*
 * Captures each view registered in the multiple-select view model as a bitmap and opens a
 * full-screen dialog fragment that shows those bitmaps. The bitmaps, the assem's scope and a
 * dismiss listener reach the fragment through its argument bundle. When no FragmentManager can be
 * resolved yet, a runnable built from the assem is posted to the content view with a 100 ms delay
 * instead. run wraps the whole step in trace markers and passes any throwable to ThrowableHandler.
 */
package app.ui;

import Y.ARunnableS100S0100000_15;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.BotShareScreenShowDialogFragment;
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class BotShareRunnable implements Runnable {
   public final TakoContentAssem assem;

   public BotShareRunnable(TakoContentAssem assem) {
      this.assem = assem;
   }

   public final void drawAndShowBotShare() {
      // Resolves the manager from the content view and the assem's fragment; a null result skips
      // all capturing and falls through to the delayed post at the end.
      FragmentManager manager = FragmentViewResolver.resolveFragmentManager(this.assem.getContentView(), FragmentUtils2.getFragment(this.assem));
      if (manager != null) {
         TakoContentAssem contentAssem = this.assem;
         TakoMultipleSelectVM selectVM = contentAssem.getMultipleSelectVM4();
         SearchTreeEntry scope = AbilityResolver.getScope(contentAssem);
         ContentSheetListener sheetListener = new ContentSheetListener(contentAssem);
         ArrayList<Pair<Boolean, Bitmap>> snapshots = new ArrayList<>();
         // The cast below throws unless this map is a LinkedHashMap, so snapshots are built in the
         // map's insertion order.
         Map<ReplyCard, WeakReference<View>> viewRefs = selectVM.viewRefs;
         if (viewRefs != null) {
            for (Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)viewRefs).entrySet()) {
               Bitmap bitmap;
               try {
                  // The weak reference may already be cleared, and collected views are skipped
                  // without a bitmap.
                  View view = (View)((WeakReference)entry.getValue()).get();
                  if (view == null) {
                     continue;
                  }

                  bitmap = ViewExtensionsKt.viewToBitmap(view, Bitmap.Config.ARGB_8888);
               } catch (Exception firstError) {
                  // retry the capture once before skipping this entry
                  try {
                     // The retry reads the reference again, so a view collected between the
                     // attempts is also skipped; a second failure drops only this entry.
                     View view = (View)((WeakReference)entry.getValue()).get();
                     if (view == null) {
                        continue;
                     }

                     bitmap = ViewExtensionsKt.viewToBitmap(view, Bitmap.Config.ARGB_8888);
                  } catch (Exception retryError) {
                     continue;
                  }
               }

               // A capture that returns null adds nothing, so the list may end up shorter than the
               // map.
               if (bitmap == null) {
                  continue;
               }

               // The Boolean half of each pair is true only when the card's sender type equals 2.
               snapshots.add(new Pair<>(Boolean.valueOf(((ReplyCard)entry.getKey()).replyMessage.sender.senderType == 2), bitmap));
            }
         }

         // When nothing was captured, the listener's onEmpty is called and no dialog is created.
         if (snapshots.isEmpty()) {
            sheetListener.onEmpty();
            return;
         }

         SelectionDismissListener dismissListener = new SelectionDismissListener(sheetListener, snapshots, selectVM);
         BotShareScreenShowDialogFragment fragment = new BotShareScreenShowDialogFragment();
         Bundle bundle = new Bundle();
         // The fragment reads its payload from the bundle under the key "data".
         ViewUtils5.putData(bundle, "data", new ShareImageData(snapshots, scope, dismissListener));
         fragment.setArguments(bundle);
         fragment.show(manager, "FullScreenShotHandleDialogFragment");
         return;
      }

      UISlotAssem slotAssem = this.assem;
      HandlerHook.viewPostDelay(slotAssem.getContentView(), new ARunnableS100S0100000_15(slotAssem, 187), 100L);
   }

   @Override
   public void run() {
      // The label passed to begin is the same one passed to end; if the throwable is rethrown, end
      // below is not reached.
      TraceLogger.begin("TakoContentAssem@bd9.drawAndShowBotShare$2");

      try {
         drawAndShowBotShare();
      } catch (Throwable e) {
         // Only throwables that tryHandle reports as unhandled propagate out of run.
         if (!ThrowableHandler.tryHandle(e)) {
            throw e;
         }
      }

      TraceLogger.end("TakoContentAssem@bd9.drawAndShowBotShare$2");
   }
}
