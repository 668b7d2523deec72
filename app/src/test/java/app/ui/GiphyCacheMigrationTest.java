package app.ui;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiphyCacheMigrationTest {
    @Test
    public void givesCachedRowsTheDefaultSource() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE GIPHY_CACHE (ID TEXT PRIMARY KEY)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO GIPHY_CACHE (ID) VALUES ('a')");
        new GiphyCacheMigration1To2().migrate(db);
        try (Cursor cursor = db.query("SELECT SOURCE FROM GIPHY_CACHE WHERE ID = 'a'")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        helper.close();
    }
}
