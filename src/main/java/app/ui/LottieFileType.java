/*
 * File kinds with their extensions, plus detection of the kind from a file name.
 */
package app.ui;

public enum LottieFileType {
    Json(".json"),
    Zip(".zip");

    public final String extension;

    LottieFileType(String extension) {
        this.extension = extension;
    }

    public static LottieFileType forFile(String fileName) {
        // Json is checked before Zip; the first extension the name ends with wins.
        for (LottieFileType lottieFileType : values()) {
            if (fileName.endsWith(lottieFileType.extension)) {
                return lottieFileType;
            }
        }
        // An unrecognized name falls back to Json and records a warning naming the file, e.g.
        // "anim.txt" gives Json.
        LottieFileType fallback = Json;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Unable to find correct extension for ");
        newBuilder.append(fileName);
        LottieWarningLog.addWarning(StringBuilderUtils.build(newBuilder));
        return fallback;
    }

    public String tempExtension() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(".temp");
        newBuilder.append(this.extension);
        return StringBuilderUtils.build(newBuilder);
    }

    @Override // java.lang.Object, java.lang.Enum
    public String toString() {
        // Returns just the extension.
        return this.extension;
    }
}
