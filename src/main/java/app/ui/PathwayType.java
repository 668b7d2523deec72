/*
 * Lists pathway kinds, each with a path name string returned by getPathName. UNKNOWN carries the
 * name unknown.
 */
package app.ui;

public enum PathwayType {
    UNKNOWN("unknown"),
    Pathway_ConfigVideoParam("configVideoParam"),
    Pathway_Sync_SetVideoEncoderConfig("setVideoEncoderConfig");

    public final String pathName;

    public String getPathName() {
        return this.pathName;
    }

    PathwayType(String str) {
        this.pathName = str;
    }
}
