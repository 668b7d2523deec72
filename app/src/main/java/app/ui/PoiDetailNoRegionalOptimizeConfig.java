/*
 * Fixed set of seven int sizes. Five cover a POI header name, split by line count as a max and min
 * for one line, a max and min for two lines, and one size for three or more lines. The other two
 * are a max and min for comment text. Both constructors assign the same constants, so every
 * instance is equal to every other and has the same hash. equals, hashCode and toString all cover
 * the seven fields in declaration order.
 */
package app.ui;

public final class PoiDetailNoRegionalOptimizeConfig {

    /**
     * The five header-name fields follow the same one-line, two-line, three-or-more layout as
     * PoiDetailNameLineSize, but this class keeps them under its own names.
     */
    public final int noRegionalPoiHeaderNameSingleLineMaxSize;

    public final int noRegionalPoiHeaderNameSingleLineMinSize;

    public final int noRegionalPoiHeaderNameTwoLineMaxSize;

    public final int noRegionalPoiHeaderNameTwoLineMinSize;

    public final int noRegionalPoiHeaderNameThreeOrMoreLineSize;

    public final int noRegionalPoiCommentMaxSize;

    public final int noRegionalPoiCommentMinSize;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiDetailNoRegionalOptimizeConfig)) {
            return false;
        }
        PoiDetailNoRegionalOptimizeConfig poiDetailNoRegionalOptimizeConfig = (PoiDetailNoRegionalOptimizeConfig) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. Since
        // the constructors always store the same constants, two instances compare equal unless a
        // field is changed by some other means.
        if (this.noRegionalPoiHeaderNameSingleLineMaxSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiHeaderNameSingleLineMaxSize) {
            if (this.noRegionalPoiHeaderNameSingleLineMinSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiHeaderNameSingleLineMinSize) {
                if (this.noRegionalPoiHeaderNameTwoLineMaxSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiHeaderNameTwoLineMaxSize) {
                    if (this.noRegionalPoiHeaderNameTwoLineMinSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiHeaderNameTwoLineMinSize) {
                        if (this.noRegionalPoiHeaderNameThreeOrMoreLineSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiHeaderNameThreeOrMoreLineSize) {
                            if (this.noRegionalPoiCommentMaxSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiCommentMaxSize) {
                                if (this.noRegionalPoiCommentMinSize == poiDetailNoRegionalOptimizeConfig.noRegionalPoiCommentMinSize) {
                                    return true;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier fold as PoiDetailNameLineSize, extended to seven fields. Int
        // arithmetic wraps on overflow. With the fixed values 28, 24, 24, 16, 16, 14, 12, the
        // first five give 26597148, the sixth step gives 824511602, and the next multiply wraps,
        // so the final hash is -209944102.
        return (((((((((((this.noRegionalPoiHeaderNameSingleLineMaxSize * 31) + this.noRegionalPoiHeaderNameSingleLineMinSize) * 31) + this.noRegionalPoiHeaderNameTwoLineMaxSize) * 31) + this.noRegionalPoiHeaderNameTwoLineMinSize) * 31) + this.noRegionalPoiHeaderNameThreeOrMoreLineSize) * 31) + this.noRegionalPoiCommentMaxSize) * 31) + this.noRegionalPoiCommentMinSize;
    }

    @Override
    public final String toString() {
        // Builds the text through the pooled StringBuilderUtils obtain/release pair and lists all
        // seven fields by name.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiDetailNoRegionalOptimizeConfig(noRegionalPoiHeaderNameSingleLineMaxSize=").append(this.noRegionalPoiHeaderNameSingleLineMaxSize).append(", noRegionalPoiHeaderNameSingleLineMinSize=").append(this.noRegionalPoiHeaderNameSingleLineMinSize).append(", noRegionalPoiHeaderNameTwoLineMaxSize=").append(this.noRegionalPoiHeaderNameTwoLineMaxSize).append(", noRegionalPoiHeaderNameTwoLineMinSize=").append(this.noRegionalPoiHeaderNameTwoLineMinSize).append(", noRegionalPoiHeaderNameThreeOrMoreLineSize=").append(this.noRegionalPoiHeaderNameThreeOrMoreLineSize).append(", noRegionalPoiCommentMaxSize=").append(this.noRegionalPoiCommentMaxSize).append(", noRegionalPoiCommentMinSize=").append(this.noRegionalPoiCommentMinSize).append(')'));
    }

    // The argument is ignored; the sizes are fixed.
    public PoiDetailNoRegionalOptimizeConfig(int i) {
        // Each pair keeps max >= min. A one-line name ranges from 28 down to 24, a two-line name
        // from 24 down to 16, three or more lines use 16, and a comment ranges from 14 down to 12.
        // The two-line max equals the one-line min, and the two-line min equals the three-or-more
        // size.
        this.noRegionalPoiHeaderNameSingleLineMaxSize = 28;
        this.noRegionalPoiHeaderNameSingleLineMinSize = 24;
        this.noRegionalPoiHeaderNameTwoLineMaxSize = 24;
        this.noRegionalPoiHeaderNameTwoLineMinSize = 16;
        this.noRegionalPoiHeaderNameThreeOrMoreLineSize = 16;
        this.noRegionalPoiCommentMaxSize = 14;
        this.noRegionalPoiCommentMinSize = 12;
    }

    /**
     * Delegates with 0. Any int gives the same result, because the other constructor never reads
     * it.
     */
    public PoiDetailNoRegionalOptimizeConfig() {
        this(0);
    }
}
