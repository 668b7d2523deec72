/*
 * Implements CreativeFactory by building a new CompressTask or CutOptimizedVideoChosenHandler on
 * each call and passing every argument straight through.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CreativeComponentFactory implements CreativeFactory {
   @Override
   public final CompressTask createViewModel(CreativeInfo info) {
      return new CompressTask(info);
   }

   @Override
   public final CutOptimizedVideoChosenHandler createChosenHandler(Activity activity, long start, long end, boolean flag) {
      // start, end and flag are forwarded as given, with no check on their order.
      return new CutOptimizedVideoChosenHandler(activity, start, end, flag);
   }
}
