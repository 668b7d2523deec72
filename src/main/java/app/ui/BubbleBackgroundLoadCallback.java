/*
 * Handles the result of loading a normal pendant's bubble resource. On success it sets textLoaded,
 * shows the close button unless closing is disabled, styles the optional bottom label, passes true
 * to the optional callback and reports a show of 1. On failure it clears textLoaded, passes false,
 * logs a resource_load_fail block reason and reports 0.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleBackgroundLoadCallback implements CompletionListener7 {
   public final NormalPendantView pendant;
   public final Function1<Boolean, Unit> callback;

   public BubbleBackgroundLoadCallback(NormalPendantView pendant, Function1<? super Boolean, Unit> callback) {
      this.pendant = pendant;
      this.callback = (Function1<Boolean, Unit>) callback;
   }

   @Override
   public final void onComplete() {
      NormalPendantView view = this.pendant;
      view.textLoaded = true;
      ImageView closeView = view.getCloseView();
      // 0 is VISIBLE and 8 is GONE, so pendantDisableClose hides the close button.
      ViewUtils5.setImageVisibility(!this.pendant.pendantDisableClose ? 0 : 8, closeView);
      // An empty bottomText skips all label styling, so the label keeps its previous visibility
      // and text.
      if (this.pendant.bottomText.length() > 0) {
         ViewUtils5.setTextVisibility(this.pendant.getPendantBottomTextView(), 0);
         this.pendant.getPendantBottomTextView().setText(this.pendant.bottomText);
         TextView pendantBottomTextView = this.pendant.getPendantBottomTextView();
         ColorParser6 e = ColorParser6.INSTANCE;
         pendantBottomTextView.setTextColor(ColorParser6.parseColor(e, this.pendant.bottomTextColor));
         View pendantBottomTextView1 = this.pendant.getPendantBottomTextView();
         NormalPendantView target = this.pendant;
         GradientDrawableBuilder builder = new GradientDrawableBuilder();
         builder.defaultColor = ColorParser6.parseColor(e, target.bottomTextBgColor);
         // The 200 dp corner radius is converted to pixels for the device density before the
         // background is built.
         builder.cornerRadius = DpConverter2.dpToPx(200);
         pendantBottomTextView1.setBackground(builder.build(this.pendant.getContext()));
      }

      // The callback is optional, so a caller that passes null still gets the show report.
      Function1<Boolean, Unit> function = this.callback;
      if (function != null) {
         function.invoke(true);
      }

      view.getClass();
      NormalPendantView.reportShow(1);
   }

   @Override
   public final void onFailed(Throwable e) {
      this.pendant.textLoaded = false;
      Function1<Boolean, Unit> function = this.callback;
      if (function != null) {
         function.invoke(false);
      }

      ActionLogger4 logger = ActionLogger4.INSTANCE;
      // The block reason is the only detail sent with the failure log.
      Map map = MapUtilsKt.mutableMapOf(new Pair<>("block_reason", "resource_load_fail"));
      logger.getClass();
      ActionLogger4.logBubble(1, map);
      this.pendant.getClass();
      NormalPendantView.reportShow(0);
   }
}
