/*
 * Wraps an activity as a zero-argument Kotlin function that reads the translation type from its
 * launch intent each time it is invoked.
 */
package app.ui;

import com.bytedance.ies.foundation.activity.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityTranslationTypeGetter extends Lambda implements Function0 {
   public final BaseActivity activity;

   @Override
   public final Object invoke() {
      // Returns -1 when the intent carries no such extra.
      return this.activity.getIntent().getIntExtra("activity_translation_type", -1);
   }

   public ActivityTranslationTypeGetter(BaseActivity activity) {
      super(0);
      this.activity = activity;
   }
}
