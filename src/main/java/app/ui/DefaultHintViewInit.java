/*
 * Builds the fragment's empty-state hint on demand: inflates the stub into emptyStateView when it
 * is first needed, then sets the hint image whenever a scene context exists.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewStub;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultHintViewInit extends FunctionReferenceBase implements Function0 {
   public DefaultHintViewInit(Object target) {
      super(0, target, ChooseAiContentFragment.class, "initShowDefaultHintView", "initShowDefaultHintView()V", 0);
   }

   @Override
   public final Object invoke() {
      ChooseAiContentFragment fragment = (ChooseAiContentFragment)this.receiver;
      // Once emptyStateView is found, later calls skip inflate, which a ViewStub allows only once.
      if (fragment.emptyStateView == null) {
         ViewStub stub = fragment.emptyContentStub;
         if (stub != null) {
            stub.inflate();
            fragment.emptyStateView = fragment.contentRoot.findViewById(R.id.gnd);
         }
      }

      Context context = fragment.getSceneContext();
      // Without a scene context the image stays unset, while the stub inflation above still
      // happens.
      if (context != null) {
         DrawableBuilder builder = new DrawableBuilder();
         builder.resId = R.drawable.m7;
         Drawable drawable = builder.build(context);
         ((ImageView)fragment.contentRoot.findViewById(R.id.af_)).setImageDrawable(drawable);
      }

      return Unit.INSTANCE;
   }
}
