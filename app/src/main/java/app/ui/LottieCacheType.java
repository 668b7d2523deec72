/*
 * File kinds for the Lottie cache, each carrying its extension; tempExtension prefixes ".temp", so
 * JSON gives ".temp.json".
 */
package app.ui;

public enum LottieCacheType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    LottieCacheType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(".temp");
        newBuilder.append(this.extension);
        return StringBuilderUtils.build(newBuilder);
    }

    @Override // java.lang.Object, java.lang.Enum
    public String toString() {
        // toString returns the bare extension, such as ".zip".
        return this.extension;
    }
}
