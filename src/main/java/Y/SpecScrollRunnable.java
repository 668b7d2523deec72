/*
 * Runs scroll and selection jobs for spec lists, chosen by kind. Kind 1 checks whether a spec
 * view's selection changed. It then posts a kind-0 instance and a SpecSelectionViewRunnable onto
 * the list and records the pending selection. The posted kind-0 job later scrolls the list to a
 * target position with an offset, to the middle item, or to scrollPosition. Kind 2 scrolls a
 * layout whose list comes from XML in the same way, and every job runs inside a trace section with
 * filtered exceptions.
 */
package Y;

import X.ExceptionFilter;
import X.PowerList;
import X.SpecSelectionView;
import X.SpecSelectorLayout;
import X.TraceLogger;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public class SpecScrollRunnable implements Runnable {
   public boolean smoothScroll;
   public Object target;
   public int scrollPosition;
   // Selects which of the merged tasks run() performs.
   public final int kind;

   /**
    * Leaves smoothScroll false, so a scroll job built here falls back to a plain scrollToPosition
    * when no target position applies.
    */
   public SpecScrollRunnable(int scrollPosition, SpecSelectionView specListView, int kind) {
      this.kind = kind;
      this.target = specListView;
      this.scrollPosition = scrollPosition;
      this.smoothScroll = false;
   }

   /**
    * Used by updateSpecSelection to forward both the position and the smoothScroll flag to the
    * posted scroll job.
    */
   public SpecScrollRunnable(int scrollPosition, Object target, boolean smoothScroll, int kind) {
      this.kind = kind;
      this.target = target;
      this.smoothScroll = smoothScroll;
      this.scrollPosition = scrollPosition;
   }

   public static final void runUpdateSpecSelection$$new$$SpecScrollRunnable(SpecScrollRunnable SpecScrollRunnable) {
      TraceLogger.begin("SkuItemView@efbb.select$1$1");
      try {
         SpecScrollRunnable.updateSpecSelection();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("SkuItemView@efbb.select$1$1");
   }

   public static final void runScrollSpecListFromXml$$new$$SpecScrollRunnable(SpecScrollRunnable SpecScrollRunnable) {
      TraceLogger.begin("HorizontalScrollingSpecLayout@73a6.select$1$1$1");
      try {
         SpecScrollRunnable.scrollSpecListFromXml();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("HorizontalScrollingSpecLayout@73a6.select$1$1$1");
   }

   public static final void runScrollSpecList$$new$$SpecScrollRunnable(SpecScrollRunnable SpecScrollRunnable) {
      TraceLogger.begin("SkuItemView@efbb.select$1$1$1");
      try {
         SpecScrollRunnable.scrollSpecList();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("SkuItemView@efbb.select$1$1$1");
   }

   /**
    * Prefers scrollToPositionWithOffset with the view's targetPosition and targetOffset when
    * targetPosition is not -1. Otherwise smoothScroll picks scrollToMiddleItem, and the default is
    * scrollToPosition(scrollPosition).
    */
   public final void scrollSpecList() {
      // Without a linear or grid layout manager, fall through to the plain scroll below.
      offsetScroll:
      if (((SpecSelectionView) this.target).targetPosition != -1) {
         RecyclerView specList2 = ((SpecSelectionView) this.target).getSpecList();
         RecyclerView.LayoutManager layoutManager2 = null;
         if (!((specList2 != null ? specList2.getLayoutManager() : null) instanceof GridLayoutManager)) {
            RecyclerView specList3 = ((SpecSelectionView) this.target).getSpecList();
            if (!((specList3 != null ? specList3.getLayoutManager() : null) instanceof LinearLayoutManager)) {
               break offsetScroll;
            }
         }
         RecyclerView specList4 = ((SpecSelectionView) this.target).getSpecList();
         RecyclerView.LayoutManager layoutManager;
         if (specList4 != null) {
            layoutManager = specList4.getLayoutManager();
         } else {
            layoutManager = null;
         }
         if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
               SpecSelectionView specSelectionView = (SpecSelectionView) this.target;
               linearLayoutManager.scrollToPositionWithOffset(specSelectionView.targetPosition, specSelectionView.targetOffset);
            }
         }
         RecyclerView specList5 = ((SpecSelectionView) this.target).getSpecList();
         if (specList5 != null) {
            layoutManager2 = specList5.getLayoutManager();
         }
         // GridLayoutManager extends LinearLayoutManager, so a grid also passes this check and
         // receives the same offset scroll again before returning.
         if (layoutManager2 instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
            if (linearLayoutManager2 != null) {
               SpecSelectionView specSelectionView2 = (SpecSelectionView) this.target;
               linearLayoutManager2.scrollToPositionWithOffset(specSelectionView2.targetPosition, specSelectionView2.targetOffset);
               return;
            }
         }
         // If neither offset call happened inside this block, the method still returns without
         // attempting the fallback scrolls below.
         return;
      }
      if (this.smoothScroll) {
         ((SpecSelectionView) this.target).scrollToMiddleItem();
         return;
      }
      RecyclerView specList6 = ((SpecSelectionView) this.target).getSpecList();
      if (specList6 != null) {
         specList6.scrollToPosition(this.scrollPosition);
      }
   }

   /**
    * Unlike scrollSpecList, only a GridLayoutManager takes the offset path here, with
    * initialSelection as the position and pendingFlag as the offset. A plain linear manager goes
    * on to the smoothScroll branch.
    */
   public final void scrollSpecListFromXml() {
      if (((SpecSelectorLayout) this.target).initialSelection != -1 && (((SpecSelectorLayout) this.target).getSpecListFromXml().getLayoutManager() instanceof GridLayoutManager)) {
         RecyclerView.LayoutManager layoutManager = ((SpecSelectorLayout) this.target).getSpecListFromXml().getLayoutManager();
         if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
               SpecSelectorLayout specSelectorLayout = (SpecSelectorLayout) this.target;
               linearLayoutManager.scrollToPositionWithOffset(specSelectorLayout.initialSelection, specSelectorLayout.pendingFlag);
               return;
            }
            return;
         }
         return;
      }
      if (!this.smoothScroll) {
         ((SpecSelectorLayout) this.target).getSpecListFromXml().scrollToPosition(this.scrollPosition);
      } else {
         ((SpecSelectorLayout) this.target).scrollToSelected();
      }
   }

   /**
    * Does nothing when noSelection already equals scrollPosition. Each post is skipped when
    * getSpecList() returns null, but noSelection is still overwritten with pendingSelection at the
    * end.
    */
   public final void updateSpecSelection() {
      if (((SpecSelectionView) this.target).noSelection == this.scrollPosition) {
         return;
      }
      PowerList specList = ((SpecSelectionView) this.target).getSpecList();
      if (specList != null) {
         // With kind 0, the posted copy performs scrollSpecList with the same position and
         // smoothScroll flag once the list runs its posted work.
         HandlerHook.viewPost(specList, new SpecScrollRunnable(this.scrollPosition, (SpecSelectionView) this.target, this.smoothScroll, 0));
      }
      PowerList specList2 = ((SpecSelectionView) this.target).getSpecList();
      if (specList2 != null) {
         HandlerHook.viewPost(specList2, new SpecSelectionViewRunnable((SpecSelectionView) this.target, 107));
      }
      SpecSelectionView specSelectionView = (SpecSelectionView) this.target;
      specSelectionView.noSelection = specSelectionView.pendingSelection;
   }

   @Override
   public final void run() {
      // Kind 0 scrolls the spec view, 1 updates its selection and 2 scrolls the XML layout; any
      // other value does nothing.
      switch (this.kind) {
         case 0:
            runScrollSpecList$$new$$SpecScrollRunnable(this);
            return;
         case 1:
            runUpdateSpecSelection$$new$$SpecScrollRunnable(this);
            return;
         case 2:
            runScrollSpecListFromXml$$new$$SpecScrollRunnable(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
