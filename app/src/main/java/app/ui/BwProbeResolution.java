/*
 * Describes one stream resolution option: minimum bitrate, integer resolution code, display text
 * and description.
 */
package app.ui;

public final class BwProbeResolution {
    public long minBitrate;
    public int streamResolution;
    public String resolutionText;
    public String resolutionDesc;

    @Override
    public final String toString() {
        // BwProbeUtil matches streamResolution against a list of these to pick resolutionText or
        // resolutionDesc.
        final StringBuilder sb = new StringBuilder();
        sb.append("BwProbeResolution{minBitrate=");
        sb.append(minBitrate);
        sb.append(", streamResolution=");
        sb.append(streamResolution);
        sb.append(", resolutionText='");
        sb.append(resolutionText);
        sb.append('\'');
        sb.append(", resolutionDesc='");
        sb.append(resolutionDesc);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
