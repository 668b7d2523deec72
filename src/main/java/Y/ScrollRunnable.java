/*
 * Posts one of two scroll actions chosen by tag. Tag 0 settles a spring layout whose nested scroll
 * offset is negative. If the list can scroll up, it hands that offset to the list and scrolls the
 * layout to its header height. Otherwise it reposts itself to the list after 50 ms, up to five
 * times. Tag 1 passes the stored retry count and flag to a view pager's scrollToItemInternal.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.LiveUtilsKt;
import X.ViewUtils5;
import X.NestedSpringLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;

public class ScrollRunnable implements Runnable {
     public  final int tag;
     /**
      * Set once the offset has been handed to the list; the retry path reposts only while it is
      * false.
      */
     public boolean handled;

     public int retryCount;
     public Object target;

     public ScrollRunnable(NestedSpringLayout mc, int i) {
         this.tag=i;
         this.target = mc;
     }

     /**
      * For tag 1 the retry count and flag are only passed through to the pager; refreshScroll does
      * not use them there.
      */
     public ScrollRunnable(VerticalViewPager vp, int i, boolean handled, int i2) {
         this.tag=i2;
         this.target = vp;
         this.retryCount = i;
         this.handled = handled;
     }


     public static final void runRefreshScroll(ScrollRunnable runnable) {
         TraceLogger.begin("LiveMessageSpringLayout@68f4.setRefreshing$1");
         try {
             runnable.refreshScroll();
         } catch (Throwable th) {
             if (ExceptionFilter.isIgnorable(th)) {
                 TraceLogger.end("LiveMessageSpringLayout@68f4.setRefreshing$1");
                 return;
             }
             throw th;
         }
         TraceLogger.end("LiveMessageSpringLayout@68f4.setRefreshing$1");
     }

     public static final void scrollToItem(ScrollRunnable runnable) {
         VerticalViewPager target = (VerticalViewPager) runnable.target;
         int retryCount = runnable.retryCount;
         boolean handled = runnable.handled;
         int[] attrs = VerticalViewPager.ATTRS;
         target.getClass();
         TraceLogger.begin("VerticalViewPager@894f.scrollToItem$1L");
         target.scrollToItemInternal(retryCount, handled);
         TraceLogger.end("VerticalViewPager@894f.scrollToItem$1L");
     }

     public final void refreshScroll() {
         boolean z = false;
         ((NestedSpringLayout) this.target).cancelSpringAnimation();
         // A zero or positive offset ends the method right after the cancel.
         if (((NestedSpringLayout) this.target).getNestedScrollY() < 0) {
             NestedSpringLayout listMc = (NestedSpringLayout) this.target;
             RecyclerView recyclerView = listMc.recyclerView;
             if (LiveUtilsKt.isTrue(recyclerView != null ? Boolean.valueOf(recyclerView.canScrollVertically(-1)) : null)) {
                 this.handled = true;
                 NestedSpringLayout listMc1 = (NestedSpringLayout) this.target;
                 int nestedScrollY = listMc1.getNestedScrollY();
                 try {
                     RecyclerView recyclerView2 = listMc1.recyclerView;
                     if (recyclerView2 != null) {
                         // The offset is negative, so this scrolls the list content toward its top
                         // by that amount; failures are reported, not thrown.
                         recyclerView2.scrollBy(0, nestedScrollY);
                     }
                 } catch (Exception e) {
                     ViewUtils5.reportException(e);
                 }
                 ((NestedSpringLayout) this.target).scrollTo(0, ((NestedSpringLayout) this.target).getHeaderHeight());
                 return;
             }
             int i = this.retryCount;
             // Retry up to five times while the list cannot scroll up yet
             if (i < 5) {
                 if (!this.handled) {
                     z = true;
                 }
                 if (z) {
                     this.retryCount = i + 1;
                     RecyclerView view = ((NestedSpringLayout) this.target).recyclerView;
                     if (view != null) {
                         HandlerHook.viewPostDelay(view, this, 50L);
                     }
                 }
             }
         }

     }

     @Override
     public final void run() {
         int tag = this.tag;
         switch (tag) {
             case 0:
                 runRefreshScroll(this);
                 break;
             case 1:
                 scrollToItem(this);
                 break;

         }
     }

     @Override
     public String toString() {
         return (tag + "_") + super.toString();
     }
 }
