package app.ui;

/**
 * Holds the exposure state of a POV card and reads its universal rank from the pass params.
 */
public final class ExposureRankHolder {
    public final boolean enabled;
    public final ExposureDataProvider exposureDataProvider;
    public SearchPovCardRenderData renderData;
    public String rankText;

    public ExposureRankHolder(boolean enabled, PovCardExposureProvider exposureDataProvider) {
        this.enabled = enabled;
        this.exposureDataProvider = exposureDataProvider;
    }

    /**
     * Reads "universal_rank" from the pass params. Absent or non-integer text gives 0, e.g. "3"
     * gives 3 but "3.5" gives 0.
     */
    public final int getUniversalRank() {
        String universalRank = (String) exposureDataProvider.getPassParams().get("universal_rank");
        if (universalRank != null) {
            Integer rank = NumberParsingJvm.parseIntOrNull(universalRank);
            if (rank != null) {
                return rank;
            }
        }
        return 0;
    }
}
