/*
 * Wraps a deferred direct start of a playbook entity as a function with no arguments. The task,
 * source, callbacks and context are captured at construction. They are passed to the entity's
 * onDirectStart only when invoke runs, and invoke returns Kotlin's Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadPlaybookAction extends LambdaBase implements Function0 {
   public final InteractionStartCallback startCallback;
   public final String source;
   public final BasePlaybookEntity entity;
   public final PlaybookTask task;
   public final ShowdownCallback showdownCallback;
   public final Context context;

   public LoadPlaybookAction(BasePlaybookEntity entity, PlaybookTask task, String source, ShowdownCallback showdownCallback, InteractionStartCallback startCallback, Context context) {
      super(0);
      this.entity = entity;
      this.task = task;
      this.source = source;
      this.showdownCallback = showdownCallback;
      this.startCallback = startCallback;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Each call to invoke starts again with the same captured values; nothing here stops a
      // second call.
      this.entity.onDirectStart(this.task, this.source, this.showdownCallback, this.startCallback, this.context);
      return Unit.INSTANCE;
   }
}
