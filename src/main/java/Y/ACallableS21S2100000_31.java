/*
 * Runs a two-argument delete statement inside a database transaction for one of two DAOs: selector
 * 0 uses the favourite-sticker DAO's remove statement, and selector 1 uses the avatar-sticker
 * DAO's delete statement. The two ids are bound as parameters 1 and 2, with null bound as SQL
 * NULL. The statement is released and the transaction ended on every path, and the job returns
 * Unit.
 */
package Y;

import X.TraceLogger;
import X.SqlStatement;
import X.FavouriteStickerDao2;
import X.AvatarStickerDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS21S2100000_31 implements Callable {
    public final int switching_field;
    /**
     * Must be a FavouriteStickerDao2 for selector 0 and an AvatarStickerDao for selector 1, or the
     * cast fails.
     */
    public Object owner;
    public String firstId;
    public String secondId;

    public ACallableS21S2100000_31(Object owner, String firstId, String secondId, int switching_field) {
        this.switching_field = switching_field;
        this.owner = owner;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    /**
     * Removes a favourite sticker row matching both ids through the DAO's shared remove statement.
     */
    public static final Object call$0(final ACallableS21S2100000_31 thiz) {
        TraceLogger.begin("FavouriteStickersDao_Impl@b772.remove$1");
        SqlStatement acquire;

        acquire = ((FavouriteStickerDao2) thiz.owner).removeStatement.acquire();

        String argStr;
        argStr = thiz.firstId;
        // A null id is bound as NULL instead of being skipped, so the statement always has both
        // parameters set.
        if (argStr == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, argStr);
        }

        String argStr2;
        argStr2 = thiz.secondId;
        if (argStr2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, argStr2);
        }
        ((FavouriteStickerDao2) thiz.owner).database.beginTransaction();
        Unit result;
        try {
            // If the update throws, setTransactionSuccessful is skipped, and the transaction ends
            // without being marked successful before the exception propagates.
            acquire.executeUpdateDelete();
            ((FavouriteStickerDao2) thiz.owner).database.setTransactionSuccessful();

            result = Unit.INSTANCE;
        } finally {
            ((FavouriteStickerDao2) thiz.owner).database.endTransaction();
            ((FavouriteStickerDao2) thiz.owner).removeStatement.release(acquire);
        }
        TraceLogger.end("FavouriteStickersDao_Impl@b772.remove$1");
        return result;
    }

    /**
     * Same sequence as selector 0, but with the avatar DAO's delete statement and database.
     */
    public static final Object call$1(final ACallableS21S2100000_31 thiz) {
        TraceLogger.begin("AvatarStickersDao_Impl@d80c.deleteAvatarDuoStickers$1");
        SqlStatement acquire;

        acquire = ((AvatarStickerDao) thiz.owner).deleteStatement.acquire();

        String argStr;
        argStr = thiz.firstId;
        if (argStr == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, argStr);
        }

        String argStr2;
        argStr2 = thiz.secondId;
        if (argStr2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, argStr2);
        }
        ((AvatarStickerDao) thiz.owner).database.beginTransaction();
        Unit result;
        try {
            // As above, only a delete that completes marks the transaction successful. The finally
            // block then ends it and releases the statement.
            acquire.executeUpdateDelete();
            ((AvatarStickerDao) thiz.owner).database.setTransactionSuccessful();

            result = Unit.INSTANCE;
        } finally {
            ((AvatarStickerDao) thiz.owner).database.endTransaction();
            ((AvatarStickerDao) thiz.owner).deleteStatement.release(acquire);
        }
        TraceLogger.end("AvatarStickersDao_Impl@d80c.deleteAvatarDuoStickers$1");
        return result;
    }

    @Override
    public final Object call() {
        // Anything other than 0 or 1 returns null without touching either database.
        switch (this.switching_field) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            default:
                return null;
        }
    }
}
