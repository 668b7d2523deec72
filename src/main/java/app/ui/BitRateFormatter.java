package app.ui;

public final class BitRateFormatter {
    /**
     * Builds a "gearName -> bitRate -> isByteVC1 -> qualityType" description of
     * the given bit-rate info.
     */
    public static final String describe(BitRateInfo info) {
        // info must be non-null. Each getter is read once, and the results are joined with " -> "
        // in the order shown.
        StringBuilder build = StringBuilderUtils.obtain();
        build.append(info.getGearName());
        build.append(" -> ");
        build.append(info.getBitRate());
        build.append(" -> ");
        build.append(info.isBytevc1());
        build.append(" -> ");
        build.append(info.getQualityType());
        return StringBuilderUtils.build(build);
    }
}
