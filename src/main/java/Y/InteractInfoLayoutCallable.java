/*
 * Restores a view's margins after a layout change, in one of two variants chosen by kind that
 * differ only in trace label and log wording. Each variant builds a diagnostic string from the
 * hash codes of the listener's anchor, the list and the view. It then passes the view and the
 * Function2 held in the ValueBox to ButtonMarginHelper.restoreMargin and returns that Boolean.
 * Both kinds read all four fields, so listener, list, view and holder must be non-null.
 */
package Y;

import X.ButtonMarginHelper;
import X.ButtonMarginHelperCompanion;
import X.InteractInfoListener;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ValueBox;

import android.view.View;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function2;

public class InteractInfoLayoutCallable implements Callable<Object> {
   public Object listener;
   public Object list;
   public Object view;
   /**
    * Box whose element must be a Function2; the element is read only when call runs, so whatever
    * the box holds at that moment is what restoreMargin receives.
    */
   public Object holder;
   public final int kind;

   public InteractInfoLayoutCallable(InteractInfoListener listener, List list, View view, ValueBox holder, int kind) {
       this.kind = kind;
       this.listener = listener;
       this.list = list;
       this.view = view;
       this.holder = holder;
   }

   @Override
   public final Object call() {
       switch (this.kind) {
           case 0: {
               return restoreLastVisibleViews(this);
           }
           case 1: {
               return restoreUnnecessaryMargin(this);
           }
           default: {
               return null;
           }
       }
   }

   public static final Object restoreLastVisibleViews(InteractInfoLayoutCallable task) {
       TraceLogger.begin("FeedInteractInfoAreaOnLayoutChangeListener@8a52.onLayoutChangeV2$2$2");
       InteractInfoListener listener = (InteractInfoListener) task.listener;
       // Only hash codes are logged, which tell the anchor, list and view instances apart without
       // printing their contents.
       StringBuilder message = StringBuilderUtils.newBuilder().append("update: hash=").append(listener.anchor.hashCode())
               .append(" task=").append(((List) task.list).hashCode()).append(", view=")
               .append(((View) task.view).hashCode()).append(", restore last visible view list");
       StringBuilderUtils.build(message);
       ButtonMarginHelperCompanion companion = ButtonMarginHelper.instance;
       Boolean valueOf = ButtonMarginHelper.restoreMargin((View) task.view,
               (Function2) ((ValueBox) task.holder).element);
       TraceLogger.end("FeedInteractInfoAreaOnLayoutChangeListener@8a52.onLayoutChangeV2$2$2");
       return valueOf;
   }

   public static final Object restoreUnnecessaryMargin(InteractInfoLayoutCallable task) {
       TraceLogger.begin("FeedInteractInfoAreaOnLayoutChangeListener@8a52.onLayoutChangeV2$4");
       InteractInfoListener listener = (InteractInfoListener) task.listener;
       StringBuilder message = StringBuilderUtils.newBuilder().append("update: hash=").append(listener.anchor.hashCode())
               .append(" task=").append(((List) task.list).hashCode()).append(", view=")
               .append(((View) task.view).hashCode()).append(", restore unnessary view margin");
       StringBuilderUtils.build(message);
       ButtonMarginHelperCompanion companion = ButtonMarginHelper.instance;
       Boolean valueOf = ButtonMarginHelper.restoreMargin((View) task.view,
               (Function2) ((ValueBox) task.holder).element);
       TraceLogger.end("FeedInteractInfoAreaOnLayoutChangeListener@8a52.onLayoutChangeV2$4");
       return valueOf;
   }
}
