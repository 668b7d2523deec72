/*
 * Holds twelve fixed integer limits, each set up as a max/min pair: text sizes for a header name,
 * a header collect element, a post and a bottom collect element, and dp widths for the two collect
 * elements. Both constructors end up assigning the same constants, so every instance carries
 * identical values. equals, hashCode and toString each cover all twelve fields in the same order,
 * so two instances compare equal, hash alike and print alike.
 */
package app.ui;

public final class PoiRegionalOptimizeConfig {
    /**
     * In every max/min pair the constructor makes the max larger than the min: 32/20 for the
     * header name, 16/11 for each collect size, 140/124 and 176/156 for the collect widths, and
     * 20/15 for the post.
     */
    public final int regionalPoiHeaderCollectMaxSize;
    public final int regionalPoiHeaderCollectMaxWidthDp;
    public final int regionalPoiHeaderCollectMinSize;
    public final int regionalPoiHeaderCollectMinWidthDp;
    public final int regionalPoiBottomCollectMaxSize;
    public final int regionalPoiBottomCollectMaxWidthDp;
    public final int regionalPoiBottomCollectMinSize;
    public final int regionalPoiBottomCollectMinWidthDp;
    public final int regionalPoiHeaderNameMaxSize;
    public final int regionalPoiHeaderNameMinSize;
    public final int regionalPoiPostMaxSize;
    public final int regionalPoiPostMinSize;

    // The argument is ignored; every value is a fixed default.
    public PoiRegionalOptimizeConfig(int i) {
        this.regionalPoiHeaderNameMaxSize = 32;
        this.regionalPoiHeaderNameMinSize = 20;
        this.regionalPoiHeaderCollectMaxSize = 16;
        this.regionalPoiHeaderCollectMinSize = 11;
        this.regionalPoiHeaderCollectMaxWidthDp = 140;
        this.regionalPoiHeaderCollectMinWidthDp = 124;
        this.regionalPoiPostMaxSize = 20;
        this.regionalPoiPostMinSize = 15;
        this.regionalPoiBottomCollectMaxSize = 16;
        this.regionalPoiBottomCollectMinSize = 11;
        this.regionalPoiBottomCollectMaxWidthDp = 176;
        this.regionalPoiBottomCollectMinWidthDp = 156;
    }

    /**
     * Delegates with 0. Since that argument is unused, this and the int constructor build equal
     * objects.
     */
    public PoiRegionalOptimizeConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without a cast.
        if (!(obj instanceof PoiRegionalOptimizeConfig)) {
            return false;
        }
        PoiRegionalOptimizeConfig poiRegionalOptimizeConfig = (PoiRegionalOptimizeConfig) obj;
        // Any single differing field makes the objects unequal, and all twelve fields take part.
        // With the fixed constructor values this never differs between two instances.
        if (this.regionalPoiHeaderNameMaxSize != poiRegionalOptimizeConfig.regionalPoiHeaderNameMaxSize || this.regionalPoiHeaderNameMinSize != poiRegionalOptimizeConfig.regionalPoiHeaderNameMinSize || this.regionalPoiHeaderCollectMaxSize != poiRegionalOptimizeConfig.regionalPoiHeaderCollectMaxSize || this.regionalPoiHeaderCollectMinSize != poiRegionalOptimizeConfig.regionalPoiHeaderCollectMinSize || this.regionalPoiHeaderCollectMinWidthDp != poiRegionalOptimizeConfig.regionalPoiHeaderCollectMinWidthDp || this.regionalPoiHeaderCollectMaxWidthDp != poiRegionalOptimizeConfig.regionalPoiHeaderCollectMaxWidthDp || this.regionalPoiPostMaxSize != poiRegionalOptimizeConfig.regionalPoiPostMaxSize || this.regionalPoiPostMinSize != poiRegionalOptimizeConfig.regionalPoiPostMinSize || this.regionalPoiBottomCollectMaxSize != poiRegionalOptimizeConfig.regionalPoiBottomCollectMaxSize || this.regionalPoiBottomCollectMinSize != poiRegionalOptimizeConfig.regionalPoiBottomCollectMinSize || this.regionalPoiBottomCollectMaxWidthDp != poiRegionalOptimizeConfig.regionalPoiBottomCollectMaxWidthDp || this.regionalPoiBottomCollectMinWidthDp != poiRegionalOptimizeConfig.regionalPoiBottomCollectMinWidthDp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with the usual 31 multiplier, and int overflow simply wraps. The
        // first step, for example, gives 32 * 31 + 20 = 1012. Fields that equals compares are
        // exactly the fields hashed, which keeps the equals/hashCode contract.
        return (((((((((((((((((((((this.regionalPoiHeaderNameMaxSize * 31) + this.regionalPoiHeaderNameMinSize) * 31) + this.regionalPoiHeaderCollectMaxSize) * 31) + this.regionalPoiHeaderCollectMinSize) * 31) + this.regionalPoiHeaderCollectMinWidthDp) * 31) + this.regionalPoiHeaderCollectMaxWidthDp) * 31) + this.regionalPoiPostMaxSize) * 31) + this.regionalPoiPostMinSize) * 31) + this.regionalPoiBottomCollectMaxSize) * 31) + this.regionalPoiBottomCollectMinSize) * 31) + this.regionalPoiBottomCollectMaxWidthDp) * 31) + this.regionalPoiBottomCollectMinWidthDp;
    }

    @Override
    public final String toString() {
        // Prints each field as name=value, comma separated, inside one pair of parentheses after
        // the fixed label.
        StringBuilder sb = new StringBuilder();
        sb.append("PoiDetailRegionalOptimizeConfig(regionalPoiHeaderNameMaxSize=");
        sb.append(this.regionalPoiHeaderNameMaxSize);
        sb.append(", regionalPoiHeaderNameMinSize=");
        sb.append(this.regionalPoiHeaderNameMinSize);
        sb.append(", regionalPoiHeaderCollectMaxSize=");
        sb.append(this.regionalPoiHeaderCollectMaxSize);
        sb.append(", regionalPoiHeaderCollectMinSize=");
        sb.append(this.regionalPoiHeaderCollectMinSize);
        sb.append(", regionalPoiHeaderCollectMinWidthDp=");
        sb.append(this.regionalPoiHeaderCollectMinWidthDp);
        sb.append(", regionalPoiHeaderCollectMaxWidthDp=");
        sb.append(this.regionalPoiHeaderCollectMaxWidthDp);
        sb.append(", regionalPoiPostMaxSize=");
        sb.append(this.regionalPoiPostMaxSize);
        sb.append(", regionalPoiPostMinSize=");
        sb.append(this.regionalPoiPostMinSize);
        sb.append(", regionalPoiBottomCollectMaxSize=");
        sb.append(this.regionalPoiBottomCollectMaxSize);
        sb.append(", regionalPoiBottomCollectMinSize=");
        sb.append(this.regionalPoiBottomCollectMinSize);
        sb.append(", regionalPoiBottomCollectMaxWidthDp=");
        sb.append(this.regionalPoiBottomCollectMaxWidthDp);
        sb.append(", regionalPoiBottomCollectMinWidthDp=");
        sb.append(this.regionalPoiBottomCollectMinWidthDp);
        sb.append(')');
        return sb.toString();
    }
}
