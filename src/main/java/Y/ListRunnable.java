/*
 * Runs one of three deferred jobs on a target object, chosen by kind: advancing a detail panel's
 * pager after more items load, logging a photo holder's image size, or turning a span host's
 * buffered span changes into per-component deltas. run() dispatches on kind to a static wrapper.
 * The wrapper opens a named trace section, calls the job, swallows any throwable that
 * ExceptionFilter.isHandled accepts, rethrows the rest and then closes the section. What target,
 * position and fallbackPosition mean depends on kind, so the caller must pass values that fit the
 * chosen job.
 */
package Y;

import X.BindDataWithDescription;
import X.ComponentTagUtils;
import X.DensityUtils9;
import X.DeleteSpanChange;
import X.ErrorReporter5;
import X.ExceptionFilter;
import X.FcpFlashDetectReporter;
import X.InsertSpanChange;
import X.NamedKey2;
import X.ScreenMetrics7;
import X.SearchServiceDelegate;
import X.SizeSpanChange;
import X.SpanBuffer;
import X.SpanHost;
import X.StringBuilderUtils;
import X.StyleSpanChange;
import X.TraceLogger;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

import java.util.ArrayList;

public class ListRunnable implements Runnable {
   /**
    * For kind 0 this is the alternate page index used in search flows, for kind 1 the image
    * height, and for kind 2 the second int handed to the reporter.
    */
   public int fallbackPosition;
   /**
    * For kind 0 this is the current page index, for kind 1 the image width, and for kind 2 the
    * first int handed to the reporter.
    */
   public int position;
   /**
    * The job casts this to DetailFragmentPanel, PhotosViewHolderV3 or SpanHost according to kind.
    * A mismatch throws ClassCastException, which goes through the same exception filter as any
    * other throwable.
    */
   public Object target;
   // Selects which of the merged tasks run() performs.
   public final int kind;

   public ListRunnable(Object obj, int i, int i2, int kind) {
      this.kind = kind;
      this.target = obj;
      this.position = i;
      this.fallbackPosition = i2;
   }

   /**
    * TraceLogger.end is reached only when the job returns or its throwable is filtered; when the
    * throwable is rethrown, the end call is skipped.
    */
   public static final void runCollectSpanChanges$$new$$ListRunnable(ListRunnable ListRunnable) {
      TraceLogger.begin("FrameEventTrack@90e3.trackMobEvent$1");
      try {
         ListRunnable.collectSpanChanges();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("FrameEventTrack@90e3.trackMobEvent$1");
   }

   public static final void runLogImageDimensions$$new$$ListRunnable(ListRunnable ListRunnable) {
      TraceLogger.begin("PhotosViewHolderV3@b6aa.logImageDimensions$1");
      try {
         ListRunnable.logImageDimensions();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("PhotosViewHolderV3@b6aa.logImageDimensions$1");
   }

   public static final void runAdvancePage$$new$$ListRunnable(ListRunnable ListRunnable) {
      TraceLogger.begin("DetailFragmentPanel@5b0b.onLoadMoreResult$1");
      try {
         ListRunnable.advancePage();
      } catch (Throwable th) {
         if (!ExceptionFilter.isHandled(th)) {
            throw th;
         }
      }
      TraceLogger.end("DetailFragmentPanel@5b0b.onLoadMoreResult$1");
   }

   /**
    * Moves one page forward from position, so with 5 pages and position 3 it selects page 4.
    * Nothing happens when position is the last index (4 here) or when atName is null.
    */
   public final void advancePage() {
      if (this.position < ((DetailFragmentPanel) this.target).avatarContainer.getCount() - 1) {
         DetailFragmentPanel detailFragmentPanel = (DetailFragmentPanel) this.target;
         if (detailFragmentPanel.atName != null) {
            if (!SearchServiceDelegate.INSTANCE.isSearchEvent(detailFragmentPanel.abnormalDetector.getEventType())) {
               DetailFragmentPanel detailFragmentPanel2 = (DetailFragmentPanel) this.target;
               // pagePosition is written before updatePager(true) and is then passed to
               // setCurrentItemWithDefaultVelocity, so both steps use the incremented index.
               detailFragmentPanel2.pagePosition = this.position + 1;
               detailFragmentPanel2.updatePager(true);
               DetailFragmentPanel detailFragmentPanel3 = (DetailFragmentPanel) this.target;
               detailFragmentPanel3.atName.setCurrentItemWithDefaultVelocity(detailFragmentPanel3.pagePosition);
            } else if (((DetailFragmentPanel) this.target).abnormalDetector.getNavArgModel() == null || ((DetailFragmentPanel) this.target).abnormalDetector.getNavArgModel().getSearchInitPosition() == null) {
               DetailFragmentPanel detailFragmentPanel4 = (DetailFragmentPanel) this.target;
               detailFragmentPanel4.pagePosition = this.position + 1;
               detailFragmentPanel4.updatePager(true);
               DetailFragmentPanel detailFragmentPanel5 = (DetailFragmentPanel) this.target;
               detailFragmentPanel5.atName.setCurrentItemWithDefaultVelocity(detailFragmentPanel5.pagePosition);
            } else {
               DetailFragmentPanel detailFragmentPanel6 = (DetailFragmentPanel) this.target;
               // Example: fallbackPosition 7 selects page 8 whatever position holds, although the
               // guard above still tests position against the count.
               detailFragmentPanel6.pagePosition = this.fallbackPosition + 1;
               detailFragmentPanel6.updatePager(true);
               ((DetailFragmentPanel) this.target).atName.setCurrentItemWithDefaultVelocity(this.fallbackPosition + 1);
            }
         }
      }
   }

   /**
    * Builds one line such as "index=2, imageWidth=1080, imageHeight=1920,
    * calculateScreenWidth=..., aid=..." and sends it through ErrorReporter5 under the tag
    * PhotoMode. index prints null when there is no current item, and aid prints null when there is
    * no current aweme.
    */
   public final void logImageDimensions() {
      StringBuilder append = StringBuilderUtils.newBuilder().append("index=");
      BindDataWithDescription bindData = ((PhotosViewHolderV3) this.target).currentItem;
      StringBuilder append2 = append.append(bindData != null ? Integer.valueOf(bindData.position) : null).append(", imageWidth=").append(this.position).append(", imageHeight=").append(this.fallbackPosition).append(", calculateScreenWidth=");
      StringBuilder append3 = append2.append(ScreenMetrics7.calculateScreenWidth(((PhotosViewHolderV3) this.target).RestrictionType, null)).append(", aid=");
      Aweme currentAweme = ((PhotosViewHolderV3) this.target).getCurrentAweme();
      ErrorReporter5.reportError(6, "PhotoMode", StringBuilderUtils.build(append3.append(currentAweme != null ? currentAweme.getAid() : null)));
   }

   /**
    * Walks the buffered span changes in order and turns each into a signed size change. Each
    * change is added into spanBuffer.offset and recorded in three parallel lists, where the
    * entries at one index describe one change. Nothing runs when spanBuffer is null.
    */
   public final void collectSpanChanges() {
      SpanHost spanHost = (SpanHost) this.target;
      SpanBuffer spanBuffer = spanHost.spanBuffer;
      if (spanBuffer != null) {
         // Created before the loop from the host and both int fields, and invoked once after it
         // with the collected lists, even when those lists are empty.
         FcpFlashDetectReporter NetworkBandInfoReporter = new FcpFlashDetectReporter(spanHost, this.position, this.fallbackPosition);
         ArrayList componentTags = new ArrayList();
         ArrayList componentKeys = new ArrayList();
         ArrayList pixelDeltas = new ArrayList();
         // Span types other than the four handled below are ignored.
         for (NamedKey2 NamedKey2 : spanBuffer.spans) {
            if (NamedKey2 instanceof InsertSpanChange) {
               int width = ((InsertSpanChange) NamedKey2).sample.width;
               String componentTag = ComponentTagUtils.resolveComponentKey(((InsertSpanChange) NamedKey2).sample.componentName);
               // A change with no positive width, or whose component name resolves to an empty
               // tag, is skipped entirely and leaves offset and the lists untouched.
               if (width > 0 && componentTag.length() > 0) {
                  spanBuffer.offset += width;
                  componentTags.add(componentTag);
                  componentKeys.add(NamedKey2.key);
                  pixelDeltas.add(Integer.valueOf(DensityUtils9.toPixels(width)));
               }
            } else if (NamedKey2 instanceof DeleteSpanChange) {
               int width2 = ((DeleteSpanChange) NamedKey2).sample.width;
               String componentTag2 = ComponentTagUtils.resolveComponentKey(((DeleteSpanChange) NamedKey2).sample.componentName);
               if (width2 > 0 && componentTag2.length() > 0) {
                  spanBuffer.offset += width2;
                  componentTags.add(componentTag2);
                  componentKeys.add(NamedKey2.key);
                  // Deletions add the raw width to offset but record a negated pixel delta, so
                  // width 30 records -toPixels(30).
                  pixelDeltas.add(Integer.valueOf(-DensityUtils9.toPixels(width2)));
               }
            } else if (NamedKey2 instanceof SizeSpanChange) {
               // Resizes use the new width minus the old, so 40 to 100 gives +60 and 100 to 40
               // gives -60. Only zero is skipped here, whereas inserts and deletes require a
               // positive width.
               int width3 = ((SizeSpanChange) NamedKey2).newSample.width - ((SizeSpanChange) NamedKey2).oldSample.width;
               String componentTag3 = ComponentTagUtils.resolveComponentKey(((SizeSpanChange) NamedKey2).newSample.componentName);
               if (width3 != 0 && componentTag3.length() > 0) {
                  spanBuffer.offset += width3;
                  componentTags.add(componentTag3);
                  componentKeys.add(NamedKey2.key);
                  pixelDeltas.add(Integer.valueOf(DensityUtils9.toPixels(width3)));
               }
            } else if (NamedKey2 instanceof StyleSpanChange) {
               // Style changes use the height difference instead of width, but feed the same
               // offset and lists.
               int i = ((StyleSpanChange) NamedKey2).newSample.height - ((StyleSpanChange) NamedKey2).oldSample.height;
               String componentTag4 = ComponentTagUtils.resolveComponentKey(((StyleSpanChange) NamedKey2).newSample.componentName);
               if (i != 0 && componentTag4.length() > 0) {
                  spanBuffer.offset += i;
                  componentTags.add(componentTag4);
                  componentKeys.add(NamedKey2.key);
                  pixelDeltas.add(Integer.valueOf(DensityUtils9.toPixels(i)));
               }
            }
         }
         NetworkBandInfoReporter.invoke(componentTags, componentKeys, pixelDeltas);
      }
   }

   @Override
   public final void run() {
      // Kind 0 advances the pager, 1 logs image dimensions and 2 collects span changes; any other
      // value does nothing.
      switch (this.kind) {
         case 0:
            runAdvancePage$$new$$ListRunnable(this);
            return;
         case 1:
            runLogImageDimensions$$new$$ListRunnable(this);
            return;
         case 2:
            runCollectSpanChanges$$new$$ListRunnable(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      // Prefixes the kind to the default identity string, giving for example
      // 2_Y.ListRunnable@1a2b.
      return this.kind + "_" + super.toString();
   }
}
