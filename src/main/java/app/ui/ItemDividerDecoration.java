/*
 * Draws a thin horizontal divider under each visible item of a RecyclerView that uses a
 * LinearLayoutManager. The paint has a half-dp stroke and takes its color from a theme attribute.
 * excludedViewTypes suppresses dividers for chosen adapter view types. It starts empty, so by
 * default every bound item except the last gets a line.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ItemDividerDecoration extends ItemDecorationBase {
   public final Paint dividerPaint;
   /**
    * View types listed here get no divider. Assign a new list to change the set.
    */
   public List<Integer> excludedViewTypes = EmptyList.INSTANCE;

   public ItemDividerDecoration(Context context) {
      Paint paint = new Paint();
      Integer color = ContextExtensionsKt.getAttr(R.attr.zb, context);
      int colorValue;
      if (color != null) {
         colorValue = color.intValue();
      } else {
         // Zero is a fully transparent color, so a theme without the attribute draws invisible
         // dividers.
         colorValue = 0;
      }

      paint.setColor(colorValue);
      paint.setStrokeWidth(DpConverter.getDp(0.5D));
      this.dividerPaint = paint;
   }

   @Override
   public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerViewState state) {
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      LinearLayoutManager manager;
      if (layoutManager instanceof LinearLayoutManager) {
         manager = (LinearLayoutManager)layoutManager;
      } else {
         manager = null;
      }

      // Any other layout manager draws nothing, because the visible range cannot be queried.
      if (manager != null) {
         // With nothing visible both calls return -1. The loop then runs once for position -1,
         // finds no view and stops.
         int position = manager.findFirstVisibleItemPosition();
         int lastPosition = manager.findLastVisibleItemPosition();
         RecyclerAdapter adapter = parent.getAdapter();
         if (adapter == null) {
            return;
         }

         while(position <= lastPosition) {
            View child = manager.findViewByPosition(position);
            if (child != null) {
               int adapterPosition = parent.getChildAdapterPosition(child);
               // A child with no adapter position still gets a line at its drawn bottom. The
               // view-type check, the last-item check and the margin are all skipped for it.
               if (adapterPosition == -1) {
                  float bottom = (float)child.getBottom();
                  float translationY = child.getTranslationY();
                  float width = (float)parent.getWidth();
                  // Adding translationY keeps the line under the child while the child is being
                  // translated.
                  canvas.drawLine(0.0F, bottom + translationY, width, bottom + translationY, this.dividerPaint);
               } else {
                  int viewType = adapter.getItemViewType(adapterPosition);
                  // no divider for excluded view types or below the last item
                  if (!this.excludedViewTypes.contains(viewType) && adapterPosition != state.getItemCount() - 1) {
                     ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                     // Only RecyclerView layout params carry bottomMargin. Other params get no
                     // line.
                     if (layoutParams instanceof RecyclerView.LayoutParams) {
                        float bottom = (float)child.getBottom();
                        float translationY = child.getTranslationY();
                        float bottomMargin = (float)((RecyclerView.LayoutParams)layoutParams).bottomMargin;
                        float width = (float)parent.getWidth();
                        // Example: bottom 200, translationY 0 and bottomMargin 8 put the line at y
                        // 208, below the item's margin.
                        canvas.drawLine(0.0F, bottom + translationY + bottomMargin, width, bottom + translationY + bottomMargin, this.dividerPaint);
                     }
                  }
               }
            }

            if (position == lastPosition) {
               return;
            }

            ++position;
         }
      }

   }
}
