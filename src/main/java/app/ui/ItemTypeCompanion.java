package app.ui;

public final class ItemTypeCompanion {

    // Falls back to NONE and logs a warning for unknown type values
    public static BulletinContentType typeOf(ItemTypeCompanion companion, int i) {
        BulletinContentType bulletinContentType = BulletinContentType.NONE;
        // The result is never null, so callers need no null check. Unknown values fall through to
        // NONE.
        BulletinContentType bulletinContentType2 = BulletinContentType.typeCache.get(i);
        if (bulletinContentType2 != null) {
            return bulletinContentType2;
        }
        BulletinLogger.logBoardVerbose("[WARN] unknown ItemType: " + i);
        return bulletinContentType;
    }
}
