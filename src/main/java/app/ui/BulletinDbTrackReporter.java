/*
 * Builds and sends one database tracking event carrying a scene name, status code, fixed db
 * version, time elapsed since construction, and optional error and reason text, handed to the
 * client bridge's event tracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.bulletin.db.api.IBulletinClientBridge;

import org.json.JSONObject;

public final class BulletinDbTrackReporter {
    public static final int FLAG_NONE = 0;
    public final String sceneName;
    /**
     * Captured at construction, so cost measures from when the reporter was created to when
     * reportEvent runs.
     */
    public final long startTime = System.currentTimeMillis();
    public final DatabaseHolder databaseHolder;

    public BulletinDbTrackReporter(String str, DatabaseHolder databaseHolder) {
        this.sceneName = str;
        this.databaseHolder = databaseHolder;
    }

    /**
     * Sends nothing when the bridge or its tracker is null; error_msg is added only for
     * DB_SCENE_FAIL, and reason only when it is non-null.
     */
    public final void reportEvent(DbScene dbScene, String str, String str2) {
        JSONObject jSONObjectBuild;
        IBulletinClientBridge bridge = this.databaseHolder.getBridge();
        if (bridge != null) {
            BulletinEventTracker eventTracker = bridge.getEventTracker();
            if (eventTracker != null) {
                EventParamsBuilder params = new EventParamsBuilder();
                params.putString("scene_name", this.sceneName);
                // putInt and putLong take the value first and the key second, the reverse of
                // putString.
                params.putInt(dbScene.getValue(), "status_code");
                BulletinDbConfig dbConfig = this.databaseHolder.getDbConfig();
                dbConfig.getClass();
                params.putInt(3, "db_version");
                params.putLong(System.currentTimeMillis() - this.startTime, "cost");
                if (dbScene == DbScene.DB_SCENE_FAIL) {
                    params.putString("error_msg", str);
                }
                if (str2 != null) {
                    params.putString("reason", str2);
                }
                jSONObjectBuild = params.build();
                this.databaseHolder.getLogger();
                String logMessage = "reportTrackData: " + (jSONObjectBuild != null ? JsonTextUtils.toText(jSONObjectBuild) : null);
                eventTracker.track(jSONObjectBuild);
            }
        }
    }
}
