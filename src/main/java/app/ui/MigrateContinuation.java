/*
 * Continuation for SynchronousIMDatabaseMigrator.migrate: when resumed, invokeSuspend stores the
 * result, sets the sign bit of label and calls migrate again with itself. A suspended return is
 * passed through unchanged; any other value is boxed as an InlineResult.
 */
package app.ui;

@DebugMetadata(
   c = "com.bytedance.im.core.internal.db.encryption.migration.SynchronousIMDatabaseMigrator",
   f = "SynchronousIMDatabaseMigrator.kt",
   l = {41},
   m = "migrate-0E7RQCE"
)
public final class MigrateContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final SynchronousIMDatabaseMigrator migrator;

   public MigrateContinuation(SynchronousIMDatabaseMigrator migrator, Continuation<? super MigrateContinuation> continuation) {
      super((Continuation) continuation);
      this.migrator = migrator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SynchronousIMDatabaseMigrator@c8c4.migrate$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object migrated = this.migrator.migrate(null, null, this);
      // Both exits end the trace section, so begin and end stay paired whether migrate suspends or
      // returns.
      if (migrated == CoroutineSingletons.getCoroutineSuspended()) {
         TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$1");
         return migrated;
      } else {
         InlineResult boxed = InlineResult.box_impl(migrated);
         TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$1");
         return boxed;
      }
   }
}
