/*
 * Runs one of six single-parameter delete or cleanup statements, each on the DAO type the selector
 * implies, with the stored long bound as its only argument. Every case follows the same order:
 * acquire a statement from a holder field on the DAO, bind the value at index 1, begin a
 * transaction, execute, and mark it successful. A finally block then ends the transaction and
 * releases the statement to the same holder. Row counts from executeUpdateDelete are discarded;
 * each case returns Unit.INSTANCE, and unknown selectors return null without touching the
 * database.
 */
package Y;

import app.ui.ImStickerDao;
import app.ui.PhotoCommentStickerDaoImpl;
import app.ui.SkylightStoryCollectionDaoImpl;
import app.ui.SqlStatement;
import app.ui.TraceLogger;
import app.ui.TypingRecommendationDao;
import app.ui.VisualSearchHistoryDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS37S0100100_31 implements Callable {
   // Selects which task call() runs.
   public final int switching_field;
   /**
    * Cast to PhotoCommentStickerDaoImpl for cases 0 and 1, ImStickerDao for 2,
    * TypingRecommendationDao for 3, SkylightStoryCollectionDaoImpl for 4 and
    * VisualSearchHistoryDao for 5.
    */
   public Object target;
   /**
    * Bound at index 1 in every case; its meaning depends on the statement chosen.
    */
   public long value;

   /**
    * The selector cannot change after construction, while target and value stay public and
    * writable until call() runs.
    */
   public ACallableS37S0100100_31(Object target, long value, int switchingField) {
      this.switching_field = switchingField;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.switching_field) {
         case 0:
            TraceLogger.begin("PhotoCommentStickerDao_Impl@ad04.cleanExpiredCache$1");
            // Acquiring from a holder hands out a statement that must go back to that same holder
            // in the finally block.
            SqlStatement stickerCacheStatement = ((PhotoCommentStickerDaoImpl)this.target).cleanExpiredStatement.acquire();
            stickerCacheStatement.bindLong(1, this.value);
            ((PhotoCommentStickerDaoImpl)this.target).__db.beginTransaction();

            Unit stickerCacheResult;
            try {
               stickerCacheStatement.executeUpdateDelete();
               ((PhotoCommentStickerDaoImpl)this.target).__db.setTransactionSuccessful();
               stickerCacheResult = Unit.INSTANCE;
            } finally {
               ((PhotoCommentStickerDaoImpl)this.target).__db.endTransaction();
               ((PhotoCommentStickerDaoImpl)this.target).cleanExpiredStatement.release(stickerCacheStatement);
            }

            TraceLogger.end("PhotoCommentStickerDao_Impl@ad04.cleanExpiredCache$1");
            return stickerCacheResult;
         case 1:
            TraceLogger.begin("PhotoCommentStickerDao_Impl@ad04.deletePhotoCommentStickersByVideoId$1");
            // Same DAO type as case 0 but a different holder, updateAdapter, which is also the one
            // the statement is released to below.
            SqlStatement videoIdStatement = ((PhotoCommentStickerDaoImpl)this.target).updateAdapter.acquire();
            videoIdStatement.bindLong(1, this.value);
            ((PhotoCommentStickerDaoImpl)this.target).__db.beginTransaction();

            Unit videoIdResult;
            try {
               videoIdStatement.executeUpdateDelete();
               ((PhotoCommentStickerDaoImpl)this.target).__db.setTransactionSuccessful();
               videoIdResult = Unit.INSTANCE;
            } finally {
               ((PhotoCommentStickerDaoImpl)this.target).__db.endTransaction();
               ((PhotoCommentStickerDaoImpl)this.target).updateAdapter.release(videoIdStatement);
            }

            TraceLogger.end("PhotoCommentStickerDao_Impl@ad04.deletePhotoCommentStickersByVideoId$1");
            return videoIdResult;
         case 2:
            TraceLogger.begin("SetStickersDao_Impl@147a.deleteStickers$1");
            // Takes ImStickerDao's deleteStatement, which is released back to deleteStatement
            // after the transaction ends.
            SqlStatement stickersStatement = ((ImStickerDao)this.target).deleteStatement.acquire();
            stickersStatement.bindLong(1, this.value);
            ((ImStickerDao)this.target).__db.beginTransaction();

            Unit stickersResult;
            try {
               stickersStatement.executeUpdateDelete();
               ((ImStickerDao)this.target).__db.setTransactionSuccessful();
               stickersResult = Unit.INSTANCE;
            } finally {
               ((ImStickerDao)this.target).__db.endTransaction();
               ((ImStickerDao)this.target).deleteStatement.release(stickersStatement);
            }

            TraceLogger.end("SetStickersDao_Impl@147a.deleteStickers$1");
            return stickersResult;
         case 3:
            TraceLogger.begin("TypingRecommendationDao_Impl@1f4e.cleanExpiredCache$1");
            // Same holder name as case 0, cleanExpiredStatement, but read from a
            // TypingRecommendationDao.
            SqlStatement typingStatement = ((TypingRecommendationDao)this.target).cleanExpiredStatement.acquire();
            typingStatement.bindLong(1, this.value);
            ((TypingRecommendationDao)this.target).__db.beginTransaction();

            Unit typingResult;
            try {
               typingStatement.executeUpdateDelete();
               ((TypingRecommendationDao)this.target).__db.setTransactionSuccessful();
               typingResult = Unit.INSTANCE;
            } finally {
               ((TypingRecommendationDao)this.target).__db.endTransaction();
               ((TypingRecommendationDao)this.target).cleanExpiredStatement.release(typingStatement);
            }

            TraceLogger.end("TypingRecommendationDao_Impl@1f4e.cleanExpiredCache$1");
            return typingResult;
         case 4:
            TraceLogger.begin("SkylightStoryCollectionDao_Impl@3eab.deleteExpired$1");
            // Like case 1, this takes its statement from an updateAdapter field, here on
            // SkylightStoryCollectionDaoImpl.
            SqlStatement storyStatement = ((SkylightStoryCollectionDaoImpl)this.target).updateAdapter.acquire();
            storyStatement.bindLong(1, this.value);
            ((SkylightStoryCollectionDaoImpl)this.target).__db.beginTransaction();

            Unit storyResult;
            try {
               storyStatement.executeUpdateDelete();
               ((SkylightStoryCollectionDaoImpl)this.target).__db.setTransactionSuccessful();
               storyResult = Unit.INSTANCE;
            } finally {
               ((SkylightStoryCollectionDaoImpl)this.target).__db.endTransaction();
               ((SkylightStoryCollectionDaoImpl)this.target).updateAdapter.release(storyStatement);
            }

            // The trace end sits after the finally block, so it runs only when the delete
            // completes without throwing.
            TraceLogger.end("SkylightStoryCollectionDao_Impl@3eab.deleteExpired$1");
            return storyResult;
         case 5:
            TraceLogger.begin("VisualSearchHistoryDao_Impl@213d.delete$1");
            // The VisualSearchHistoryDao delete follows the same acquire, bind, transact and
            // release order.
            SqlStatement historyStatement = ((VisualSearchHistoryDao)this.target).deleteStatement.acquire();
            historyStatement.bindLong(1, this.value);
            ((VisualSearchHistoryDao)this.target).__db.beginTransaction();

            Unit historyResult;
            try {
               historyStatement.executeUpdateDelete();
               ((VisualSearchHistoryDao)this.target).__db.setTransactionSuccessful();
               historyResult = Unit.INSTANCE;
            } finally {
               ((VisualSearchHistoryDao)this.target).__db.endTransaction();
               ((VisualSearchHistoryDao)this.target).deleteStatement.release(historyStatement);
            }

            TraceLogger.end("VisualSearchHistoryDao_Impl@213d.delete$1");
            return historyResult;
         // No database access for selectors other than 0 to 5.
         default:
            return null;
      }
   }
}
