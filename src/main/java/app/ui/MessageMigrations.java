/*
 * Holds the message database migrations in one list, ordered from version 30 through 41 so each
 * step's end version is the next step's start.
 */
package app.ui;

import java.util.List;

public final class MessageMigrations {
    public static final List<DatabaseMigration> migrations = ListUtils16.asList(new DatabaseMigration[]{new Migration30To31(), new Migration31To32(), new Migration32To33(), new Migration33To34(), new Migration34To35(), new Migration35To36(), new Migration36To37(), new Migration37To38(), new Migration38To39(), new Migration39To40(), new Migration40To41()});
}
