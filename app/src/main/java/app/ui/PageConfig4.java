/*
 * Holds page display settings in nullable wrapper types, so each one can also be null. toString
 * lists every field in a fixed order and prints null for fields that were never set, using a
 * builder taken from StringBuilderUtils and released once the text is built.
 */
package app.ui;

public final class PageConfig4 {
    public Boolean keepScreenOn;
    public Boolean fullScreen;
    public Boolean audioConfig;
    public Boolean isPortrait;
    public Integer softInputMode;

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("keepScreenOn=").append(this.keepScreenOn)
                .append(", softInputMode=").append(this.softInputMode)
                .append(", fullScreen=").append(this.fullScreen)
                .append(", audioConfig=").append(this.audioConfig)
                .append(", isPortrait=").append(this.isPortrait));
    }
}
