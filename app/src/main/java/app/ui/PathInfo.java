/*
 * Immutable pair of strings with a quoted text form such as PathInfo(fieldInfo='a', fileDes='b').
 * Because equals and hashCode aren't overridden, instances compare by identity.
 */
package app.ui;

public final class PathInfo {
    public final String fieldInfo;
    public final String fileDes;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PathInfo(fieldInfo='").append(this.fieldInfo).append("', fileDes='").append(this.fileDes).append("')"));
    }

    public PathInfo(String fieldInfo, String fileDes) {
        this.fieldInfo = fieldInfo;
        this.fileDes = fileDes;
    }
}
