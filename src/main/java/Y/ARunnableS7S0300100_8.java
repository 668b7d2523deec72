/*
 * Runnable that positions a caption view inside a FrameLayout for a LiveHighLightPageFragment,
 * with one of three routines chosen by dispatchIndex. Index 0 centres the caption and registers it
 * with the fragment. Index 2 builds an index-1 task and hands it to HandlerHook.viewPost with the
 * caption view as host. Index 1 moves the caption to a point stored under key in the fragment's
 * audioBitDepth map, or centres and registers it when no point is stored. Each routine reads the
 * caption through a shared ValueBox, so it uses whatever element the box holds when it runs.
 */
package Y;

import X.ExceptionFilter;
import X.TextStickerView3;
import X.TraceLogger;
import X.ValueBox;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

import java.util.Map;

public class ARunnableS7S0300100_8 implements Runnable {
   public final int dispatchIndex;
   public Object container;
   public Object captionRef;
   public long key;
   public Object fragment;

   /**
    * The same three objects land in different fields for each index. For 0, container is the
    * FrameLayout, captionRef the box and fragment the fragment. For 1, container holds the
    * fragment and fragment holds the FrameLayout. For any other index, container holds the box,
    * captionRef the fragment and fragment the FrameLayout. Each routine casts the fields to match
    * its own layout, so the index and the arguments must agree.
    */
   public ARunnableS7S0300100_8(long key, FrameLayout container, LiveHighLightPageFragment fragment, ValueBox captionRef, int dispatchIndex) {
      this.dispatchIndex = dispatchIndex;
      switch (dispatchIndex) {
         case 0:
            this.container = container;
            this.captionRef = captionRef;
            this.fragment = fragment;
            this.key = key;
            return;
         case 1:
            this.container = fragment;
            this.key = key;
            this.captionRef = captionRef;
            this.fragment = container;
            return;
         default:
            this.container = captionRef;
            this.captionRef = fragment;
            this.key = key;
            this.fragment = container;
            return;
      }
   }
   /**
    * Runs layoutCaption inside a trace section. A throwable that ExceptionFilter reports as
    * handled is swallowed and the section is still ended; any other throwable is rethrown before
    * end is reached.
    */
   public static final void runLayoutCaption(ARunnableS7S0300100_8 runnable) {
      TraceLogger.begin("LiveHighLightPageFragment@5404.ensureCaptionView$5");

      try {
         runnable.layoutCaption();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("LiveHighLightPageFragment@5404.ensureCaptionView$5");
   }
   /**
    * Uses the same trace and filter pattern as runLayoutCaption, around restoreCaptionPosition.
    */
   public static final void runRestoreCaption(ARunnableS7S0300100_8 runnable) {
      TraceLogger.begin("LiveHighLightPageFragment@5404.ensureCaptionView$7$1");

      try {
         runnable.restoreCaptionPosition();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("LiveHighLightPageFragment@5404.ensureCaptionView$7$1");
   }
   public static final void runViewPost(ARunnableS7S0300100_8 runnable) {
      TraceLogger.begin("LiveHighLightPageFragment@5404.ensureCaptionView$7");

      try {
         // With index 2 the box sits in container and the fragment sits in captionRef, as set by
         // the constructor's default branch.
         ValueBox captionRef = (ValueBox)runnable.container;
         TextStickerView3 host = (TextStickerView3)captionRef.element;
         LiveHighLightPageFragment fragment = (LiveHighLightPageFragment)runnable.captionRef;

        // The FrameLayout goes in as the container argument and the fragment as the fragment
        // argument, so the index-1 branch stores them where restoreCaptionPosition expects: the
        // fragment in container and the FrameLayout in fragment.
        Runnable task = new ARunnableS7S0300100_8(
               runnable.key, (FrameLayout)(runnable.fragment), fragment, captionRef, 1
            );

         HandlerHook.viewPost(host,task);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("LiveHighLightPageFragment@5404.ensureCaptionView$7");
   }
   public final void layoutCaption() {
      // Centring needs real sizes from both views. While either view has a zero width or height,
      // the method neither moves nor registers anything.
      if (((FrameLayout)this.container).getWidth() > 0
         && ((FrameLayout)this.container).getHeight() > 0
         && ((View)((ValueBox)this.captionRef).element).getWidth() > 0
         && ((View)((ValueBox)this.captionRef).element).getHeight() > 0
         ) {
         // Center the caption view inside the container
         float x = (
            ((FrameLayout)this.container).getWidth() - ((View)((ValueBox)this.captionRef).element).getWidth()
         )
            / 2.0F;
         // For example, a 1080x1920 container and a 400x100 caption give x = 340 and y = 910. A
         // caption larger than the container gives a negative offset.
         float y = (
            ((FrameLayout)this.container).getHeight()
               - ((View)((ValueBox)this.captionRef).element).getHeight()
         )
            / 2.0F;
         View caption = ((View)((ValueBox)this.captionRef).element);
         caption.setX(x);
         caption.setY(y);

         // When audioBitDepth already has an entry under key, putCaptionView is not called, so
         // centring here leaves an existing entry alone.
         if (!((LiveHighLightPageFragment)this.fragment).audioBitDepth.containsKey(this.key)) {
            ((LiveHighLightPageFragment)this.fragment)
               .putCaptionView(this.key, (TextStickerView3)((ValueBox)this.captionRef).element);
         }
      }
   }
   public final void restoreCaptionPosition() {
      Map<Long, PointF> positions = ((LiveHighLightPageFragment)this.container).audioBitDepth;
      Long key = this.key;
      PointF pos = (PointF)positions.get(key);
      // A stored point wins and is applied as it is, with no size checks and no call to
      // putCaptionView.
      if (pos != null) {
         ((View)((ValueBox)this.captionRef).element).setX(pos.x);
         ((View)((ValueBox)this.captionRef).element).setY(pos.y);
      } else if (((FrameLayout)this.fragment).getWidth() > 0
         && ((FrameLayout)this.fragment).getHeight() > 0
         && ((View)((ValueBox)this.captionRef).element).getWidth() > 0
         && ((View)((ValueBox)this.captionRef).element).getHeight() > 0) {
         // Without a stored point, the caption is centred as in layoutCaption and putCaptionView
         // is called with no presence check. If either view has no size yet, the caption stays
         // where it is.
         float x = (((FrameLayout)this.fragment).getWidth() - ((View)((ValueBox)this.captionRef).element).getWidth())
            / 2.0F;
         float y = (
            ((FrameLayout)this.fragment).getHeight() - ((View)((ValueBox)this.captionRef).element).getHeight()
         )
            / 2.0F;
         ((View)((ValueBox)this.captionRef).element).setX(x);
         ((View)((ValueBox)this.captionRef).element).setY(y);
         ((LiveHighLightPageFragment)this.container)
            .putCaptionView(this.key, (TextStickerView3)((ValueBox)this.captionRef).element);
      }
   }
   @Override
   public final void run() {
      // An index outside 0 to 2 makes run do nothing.
      switch (this.dispatchIndex) {
         case 0:
            runLayoutCaption(this);
            break;
         case 1:
            runRestoreCaption(this);
            break;
         case 2:
            runViewPost(this);
            break;
      }
   }

   @Override
   public String toString() {
      // Prefixes the default Object text with the index and an underscore.
      return this.dispatchIndex + "_" + super.toString();
   }
}
