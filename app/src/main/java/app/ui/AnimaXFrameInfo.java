/*
 * Builds a fixed debug description of frame state. The class has no fields, so toString always
 * gives the same text: frames 0.0->0.0, startValue and endValue as the word null, and three
 * progress figures each passed through ViewUtils5.formatFloat with "%.2f".
 */
package app.ui;

public final class AnimaXFrameInfo {
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // append returns the same builder, so sb and every stringBuilder variable refer to one
        // buffer, and the pieces land in the order written.
        StringBuilder stringBuilder = sb.append("AnimaXFrameInfo{").append("frames=");
        stringBuilder.append(0.0f).append("->").append(0.0f).append(", ");
        StringBuilder stringBuilder2 = sb.append("startValue=");
        stringBuilder2.append((Object) "null").append(", ");
        StringBuilder stringBuilder3 = sb.append("endValue=");
        stringBuilder3.append((Object) "null").append(", ");
        StringBuilder stringBuilder4 = sb.append("progress=[");
        stringBuilder4.append("linear=").append(ViewUtils5.formatFloat("%.2f", new Object[]{Float.valueOf(0.0f)})).append(", ");
        stringBuilder4.append("interpolated=").append(ViewUtils5.formatFloat("%.2f", new Object[]{Float.valueOf(0.0f)})).append(", ");
        stringBuilder4.append("overall=").append(ViewUtils5.formatFloat("%.2f", new Object[]{Float.valueOf(0.0f)}));
        stringBuilder4.append("]}");
        return StringBuilderUtils.build(sb);
    }
}
