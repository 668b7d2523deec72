package app.ui;

/**
 * One resolution entry. BwProbeUtil matches entries on streamResolution and takes the first hit.
 */
public final class BwProbeResolution {
    public long minBitrate;
    public int streamResolution;
    public String resolutionText;
    public String resolutionDesc;

    /**
     * Both text fields are quoted; a null one prints as 'null'.
     */
    @Override
    public final String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("BwProbeResolution{minBitrate=");
        sb2.append(minBitrate);
        sb2.append(", streamResolution=");
        sb2.append(streamResolution);
        sb2.append(", resolutionText='");
        sb2.append(resolutionText);
        sb2.append('\'');
        sb2.append(", resolutionDesc='");
        sb2.append(resolutionDesc);
        sb2.append('\'');
        sb2.append('}');
        return sb2.toString();
    }
}
