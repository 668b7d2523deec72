/*
 * Converts a user's plain IM database into an encrypted copy and returns an InlineResult holding a
 * MigrationResult or a ResultFailure. The three file names come from userId. Migration is skipped
 * when the plain file is missing or the encrypted file already exists, and it fails early on an
 * undeletable temp file, low storage or an unusable key. Otherwise it opens the temp database with
 * the new password into tempDatabaseRef, closes the live handle, sets the store's migrating flag
 * and attaches the old file, then renames the temp file and optionally deletes the old one.
 */
package app.ui;

import android.os.SystemClock;

import com.tencent.wcdb.database.SQLiteDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.internal.db.encryption.migration.SynchronousIMDatabaseMigrator$migrate$2$1", f = "SynchronousIMDatabaseMigrator.kt", l = {}, m = "invokeSuspend")
public final class MigrateDatabaseCoroutine extends SuspendLambda implements Function2 {
   public final MigrationConfig options;
   public final SynchronousIMDatabaseMigrator migrator;
   public final String userId;
   // Box shared with whoever created this coroutine; the opened temp database is stored in
   // element, so the holder of the box can reach it.
   public final ValueBox<SQLiteDatabase> tempDatabaseRef;

   public MigrateDatabaseCoroutine(String userId, SynchronousIMDatabaseMigrator migrator, ValueBox<SQLiteDatabase> tempDatabaseRef, MigrationConfig options, Continuation<? super MigrateDatabaseCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.userId = userId;
      this.migrator = migrator;
      this.tempDatabaseRef = tempDatabaseRef;
      this.options = options;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Copies every captured field, including the same tempDatabaseRef box, into a new instance
      // bound to the given continuation.
      return (Continuation<Unit>) (Continuation) new MigrateDatabaseCoroutine(this.userId, this.migrator, this.tempDatabaseRef, this.options, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // invoke does not run this instance; it starts a fresh copy from create with Unit.
      return ((MigrateDatabaseCoroutine) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         TraceLogger.begin("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
         CoroutineSingletons.getCoroutineSuspended();
         // Rethrows if the coroutine was resumed with a failure, before any file is touched.
         ResultUtils.throwOnFailure(result);
         // For userId 42 the names are 42_im.db, temp_encrypted_42_im.db and encrypted_42_im.db.
         String databaseName = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(this.userId).append("_im.db"));
         String tempDatabaseName = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("temp_encrypted_").append(this.userId).append("_im.db"));
         String encryptedDatabaseName = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("encrypted_").append(this.userId).append("_im.db"));
         File databasePath = this.migrator.core.getEnvironment().getContext().getApplicationContext().getDatabasePath(databaseName);
         // The plain path comes from the app's database directory, but the encrypted name is
         // checked through migrator.storage; if the plain file is absent or the encrypted one
         // exists, control skips to the NO_MIGRATION_REQUIRED result.
         if (databasePath.exists() && !this.migrator.storage.getFile(encryptedDatabaseName).exists()) {
            File tempDatabasePath = this.migrator.core.getEnvironment().getContext().getApplicationContext().getDatabasePath(tempDatabaseName);
            // A temp file left by an earlier attempt must be removed before a new one is opened;
            // if delete returns false, migration stops with a failure.
            if (tempDatabasePath.exists() && !tempDatabasePath.delete()) {
               this.migrator.core.getLogger().warn("SynchronousIMDatabaseMigrator", "delete temp file failed", null);
               Exception error = new Exception("delete temp file failed");
               ResultFailure failure = new ResultFailure(error);
               InlineResult.constructor_impl(failure);
               InlineResult boxed = InlineResult.box_impl(failure);
               TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
               return boxed;
            }

            // The migration needs room for about three copies of the database
            if (this.migrator.storage.getFreeSpace() < databasePath.length() * 3) {
               IllegalStateException error = new IllegalStateException("Not enough device storage to support migration");
               ResultFailure failure = new ResultFailure(error);
               InlineResult.constructor_impl(failure);
               InlineResult boxed = InlineResult.box_impl(failure);
               TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
               return boxed;
            }

            ImLogger.log$default(this.migrator.core.getLogger(), "SynchronousIMDatabaseMigrator", "migration start", 4);
            // The password is requested for the plain database name with false as the second
            // argument. PasswordResult proceeds, EncryptionKeyError and EncryptionKeyLost return
            // failures, and any other type throws NoWhenBranchException.
            KeyResult keyResult = this.migrator.core.getDatabaseManager().getStoreHolder().getKeyProvider().getPassword(databaseName, false);
            if (keyResult instanceof PasswordResult) {
               ImLogger.log$default(this.migrator.core.getLogger(), "SynchronousIMDatabaseMigrator", "get new password", 4);
               byte[] password = ((PasswordResult) keyResult).password;
               ValueBox<SQLiteDatabase> databaseRef = this.tempDatabaseRef;
               File tempPath = this.migrator.core.getEnvironment().getContext().getApplicationContext().getDatabasePath(tempDatabaseName);
               TempDatabaseOpenCallback corruptionCallback = new TempDatabaseOpenCallback(this.migrator);
               WeakHashMap<SQLiteDatabase, Object> databases = SQLiteDatabase.LLILZLL;
               // The temp database is opened with the new password and TempDatabaseOpenCallback,
               // which throws on corruption; a null return becomes the open-temp-file failure.
               databaseRef.element = SQLiteDatabase.LJJLJLI(tempPath.getPath(), password, null, null, 268435456, corruptionCallback);
               if (this.tempDatabaseRef.element == null) {
                  Exception error = new Exception("open temp file failed");
                  ResultFailure failure = new ResultFailure(error);
                  InlineResult.constructor_impl(failure);
                  InlineResult boxed = InlineResult.box_impl(failure);
                  TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
                  return boxed;
               }

               DatabaseStore databaseStore = this.migrator.core.getDatabaseManager().getStoreHolder().getDatabaseStore();
               // Any open handle on the live store is closed and cleared before migrating is set,
               // so the store holds no connection to the plain file while that file is attached.
               DatabaseHandle handle = databaseStore.database;
               if (handle != null) {
                  handle.close();
                  databaseStore.database = null;
               }

               this.migrator.core.getDatabaseManager().getStoreHolder().getDatabaseStore().migrating = true;
               SQLiteDatabase tempDatabase = this.tempDatabaseRef.element;
               if (tempDatabase == null) {
                  throw new IllegalStateException("Temporary database is null");
               }

               SynchronousIMDatabaseMigrator databaseMigrator = this.migrator;
               MigrationConfig config = this.options;
               Object migrationResult;
               // The labeled blocks send every caught Exception to the shared handler after
               // attempt, which logs it and builds a ResultFailure. The success path breaks out of
               // migration with Boolean.TRUE and skips that handler.
               migration: {
                  Exception failure;
                  attempt: {
                     long startTime;
                     try {
                        startTime = SystemClock.uptimeMillis();
                        ImLogger.logDebug$default(databaseMigrator.core.getLogger(), "SynchronousIMDatabaseMigratormigrate start");
                        // If LIZ throws, nothing else runs on the temp database and that exception
                        // becomes the failure.
                        tempDatabase.LIZ();
                     } catch (Exception e) {
                        failure = e;
                        break attempt;
                     }

                     boolean needsRelease;
                     try {
                        // needsRelease records whether LJJJJL().LJ is set. If reading it throws,
                        // LIZLLL still runs and the Exception, either the original or one from
                        // LIZLLL, becomes the failure; a Throwable that is not an Exception
                        // propagates.
                        needsRelease = tempDatabase.LJJJJL().LJ != null;
                     } catch (Throwable e) {
                        try {
                           tempDatabase.LIZLLL();
                           throw e;
                        } catch (Exception closeError) {
                           failure = closeError;
                           break attempt;
                        }
                     }

                     try {
                        tempDatabase.LIZLLL();
                        // LJJIIJZLJL runs only after LIZLLL and only when needsRelease is true.
                        if (needsRelease) {
                           tempDatabase.LJJIIJZLJL();
                        }

                        long firstDelayStart = SystemClock.uptimeMillis();
                        ImLogger.log$default(databaseMigrator.core.getLogger(), "SynchronousIMDatabaseMigrator", "migrate start", 4);
                        ConversationState conversationState = databaseMigrator.core.getEnvironment().getConversationState();
                        int delay;
                        // delay is 0 when there is no conversation state. Otherwise half is slept
                        // before ATTACH and half after the checkpoints, using integer division, so
                        // a delay of 7 sleeps 3 ms twice and zero or negative values sleep
                        // nothing.
                        if (conversationState != null) {
                           delay = conversationState.getDelay();
                        } else {
                           delay = 0;
                        }

                        if (delay > 0) {
                           Thread.sleep((long) delay / 2);
                        }

                        ImLogger.log$default(databaseMigrator.core.getLogger(), "SynchronousIMDatabaseMigrator",
                                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("total delay1: ")
                                .append(SystemClock.uptimeMillis() - firstDelayStart)), 4);
                        // The plain file's path is escaped by SqlHelper and formatted into the
                        // ATTACH statement with an empty key, making it reachable as schema old.
                        tempDatabase.LJJIZ(TextFormat.format("ATTACH DATABASE %s AS old KEY '';",
                                Arrays.copyOf(new Object[]{SqlHelper.escapePath(databasePath.getPath())}, 1)), null);
                        tempDatabase.LJJIZ("PRAGMA old.wal_checkpoint(TRUNCATE);", null);
                        tempDatabase.LJJIZ("PRAGMA main.journal_mode = WAL", null);
                        SqlHelper.checkpoint(tempDatabase);
                        long secondDelayStart = SystemClock.uptimeMillis();
                        if (delay > 0) {
                           Thread.sleep((long) delay / 2);
                        }

                        ImLogger.log$default(databaseMigrator.core.getLogger(), "SynchronousIMDatabaseMigrator",
                                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("total delay2: ")
                                .append(SystemClock.uptimeMillis() - secondDelayStart)), 4);
                        // old stays attached through the checkpoint statements and the second
                        // sleep, and is detached only after them.
                        tempDatabase.LJJIZ("DETACH DATABASE old;", null);
                        ImLogger.logDebug$default(databaseMigrator.core.getLogger(),
                                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder()
                                .append("SynchronousIMDatabaseMigratormigrate took total time: ")
                                .append(SystemClock.uptimeMillis() - startTime)));
                        // Reaching here means no step threw; the total time logged runs from just
                        // before LIZ.
                        migrationResult = Boolean.TRUE;
                        InlineResult.constructor_impl(migrationResult);
                        break migration;
                     } catch (Exception e) {
                        failure = e;
                     }
                  }

                  // Every Exception caught in attempt is logged here and wrapped as a
                  // ResultFailure.
                  databaseMigrator.core.getLogger().error("SynchronousIMDatabaseMigratorEncryption migration failed", failure);
                  migrationResult = new ResultFailure(failure);
                  InlineResult.constructor_impl(migrationResult);
               }

               // LIZLLL runs on the temp database whatever outcome migration produced.
               tempDatabase.LIZLLL();
               // A failed migration deletes the temp file, clears migrating and throws the stored
               // cause instead of returning a failure result. The outer catch rethrows it
               // unchanged, so callers get an exception here but a ResultFailure for the earlier
               // errors.
               if (!InlineResult.isSuccess_impl(migrationResult)) {
                  databaseMigrator.core.getEnvironment().getContext().getApplicationContext().getDatabasePath(tempDatabaseName).delete();
                  tempDatabase.LIZLLL();
                  databaseMigrator.core.getDatabaseManager().getStoreHolder().getDatabaseStore().migrating = false;
                  Throwable cause = InlineResult.exceptionOrNull_impl(migrationResult);
                  throw cause == null ? new Exception("migration failed") : cause;
               }

               // A false rename clears migrating and returns a failure, leaving the plain and temp
               // files in place; the old plain file is deleted only after a successful rename, and
               // only when options.deleteOld is true.
               boolean renamed = databaseMigrator.core.getEnvironment().getContext().getApplicationContext().getDatabasePath(tempDatabaseName)
                       .renameTo(databaseMigrator.core.getEnvironment().getContext().getApplicationContext().getDatabasePath(encryptedDatabaseName));
               if (!renamed) {
                  databaseMigrator.core.getDatabaseManager().getStoreHolder().getDatabaseStore().migrating = false;
                  Exception renameError = new Exception("rename temp file failed");
                  ResultFailure renameFailure = new ResultFailure(renameError);
                  InlineResult.constructor_impl(renameFailure);
                  InlineResult renameBoxed = InlineResult.box_impl(renameFailure);
                  TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
                  return renameBoxed;
               }
               if (config.deleteOld) {
                  databasePath.delete();
               }

               // Clearing migrating here closes the window that began when the live handle was
               // closed.
               databaseMigrator.core.getDatabaseManager().getStoreHolder().getDatabaseStore().migrating = false;
               MigrationResult success = MigrationResult.MIGRATION_SUCCESS;
               InlineResult.constructor_impl(success);
               InlineResult boxed = InlineResult.box_impl(success);
               TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
               return boxed;
            }

            // Both key failures return a ResultFailure before any database is opened or the live
            // handle is closed.
            if (keyResult instanceof EncryptionKeyError) {
               this.migrator.core.getLogger().warn("SynchronousIMDatabaseMigrator", "get new password failed", null);
               Exception error = new Exception("get new password failed");
               ResultFailure failure = new ResultFailure(error);
               InlineResult.constructor_impl(failure);
               InlineResult boxed = InlineResult.box_impl(failure);
               TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
               return boxed;
            }

            if (!(keyResult instanceof EncryptionKeyLost)) {
               throw new NoWhenBranchException();
            }

            this.migrator.core.getLogger().warn("SynchronousIMDatabaseMigrator", "encryption key lost", null);
            Exception error = new Exception("encryption key lost");
            ResultFailure failure = new ResultFailure(error);
            InlineResult.constructor_impl(failure);
            InlineResult boxed = InlineResult.box_impl(failure);
            TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
            return boxed;
         }

         // Reached when no migration is needed; nothing is opened or changed.
         ImLogger.log$default(this.migrator.core.getLogger(), "SynchronousIMDatabaseMigrator", "No migration required", 4);
         MigrationResult notRequired = MigrationResult.NO_MIGRATION_REQUIRED;
         InlineResult.constructor_impl(notRequired);
         InlineResult boxed = InlineResult.box_impl(notRequired);
         TraceLogger.end("SynchronousIMDatabaseMigrator@c8c4.migrate$2$1");
         return boxed;
      } catch (Throwable thrown) {
         // Anything thrown in the body, including the rethrown migration cause, propagates as its
         // own type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so no runtime check happens and the original object is thrown.
      throw (T) thrown;
   }
}
