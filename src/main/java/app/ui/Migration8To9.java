package app.ui;

// Story thought draft feature: add avatar URI column.
public final class Migration8To9 extends DatabaseMigration {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        // Any exception, including one for a duplicate column on a rerun, is swallowed without
        // being reported.
        try {
            supportDatabase.execSQL("ALTER TABLE story_thought_drafts ADD COLUMN avatar_uri TEXT");
        } catch (Exception ignored) {
        }
    }
}
