/*
 * Finds the tag RecyclerView t8x in a view, makes it visible and sets it up as a horizontal list
 * with spacing between items.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PlaybookTagRecyclerViewFactory extends LambdaBase implements Function0 {
   public final View view;

   public PlaybookTagRecyclerViewFactory(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      View found = this.view.findViewById(R.id.t8x);
      View root = this.view;
      // The layout must contain t8x as a RecyclerView, because the result is used without a null
      // check.
      RecyclerView recyclerView = (RecyclerView)found;
      LiveUtilsKt.setVisibleOrGone(recyclerView, true);
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, and items are not laid out in reverse.
      recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), 0, false));
      recyclerView.addItemDecoration(new HorizontalSpacingDecoration4(recyclerView));
      return recyclerView;
   }
}
