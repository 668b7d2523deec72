/*
 * Adapts an AiLivePromptInput to AnchorInputHost but shows the given LinearLayout as its view.
 * Selection starts editing on the delegate, and reselection and the result are forwarded.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutInputAdapter implements AnchorInputHost {
   public final LinearLayout layout;
   public final AiLivePromptInput delegate;

   public LinearLayoutInputAdapter(AiLivePromptInput aiLivePromptInput, LinearLayout linearLayout) {
      this.layout = linearLayout;
      this.delegate = aiLivePromptInput;
   }

   @Override // app.ui.IndexListener2
   public final void onItemChanged(int i) {
      // Only dereferences the delegate, so a null delegate throws; no state changes.
      this.delegate.getClass();
   }

   @Override // app.ui.IndexListener2
   public final void onItemSelected(int i) {
      this.delegate.startEditing();
   }

   @Override // app.ui.IndexListener2
   public final void onItemReselected(int i) {
      this.delegate.onItemReselected(i);
   }

   @Override // app.ui.AnchorInputHost
   public final Object getInputResult() {
      return this.delegate.getInputResult();
   }

   @Override // app.ui.AnchorInputHost
   public final View getView() {
      // Returns the wrapping layout, not a view of the delegate.
      return this.layout;
   }
}
