/*
 * Holds three int settings as public fields with no explicit constructor, so each starts at 0.
 * toString prints Enable under the label Enabled.
 */
package app.ui;

/**
 * 数字水印参数
 */
public final class AudioWatermarkParameters {
    public int Density;
    public int Enable;
    public int EnablePrivateRoom;

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("AudioWatermarkParameters{Enabled=").append(this.Enable).append(", Density=").append(this.Density).append(", EnablePrivateRoom=").append(this.EnablePrivateRoom).append('}'));
    }
}
