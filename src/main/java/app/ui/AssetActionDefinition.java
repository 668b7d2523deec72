/*
 * Immutable set of display and interaction options for an asset: center adsorption, new sticker
 * frame, visibility, an optional shape and a drag-follow strategy. A short constructor fills
 * defaults from a bit mask and passes them to the full constructor. equals, hashCode and toString
 * all cover the five fields.
 */
package app.ui;

public final class AssetActionDefinition {
    public final boolean dragFollowFingerStrategy;
    public final boolean needCenterAdsorption;
    public final boolean newStickerFrame;
    /**
     * May be null; equals compares it by reference, and hashCode counts null as 0.
     */
    public final AssetShape shape;
    public final boolean show;

    // Bits of i select defaults: 4 forces show, 8 sets the rectangle shape.
    public AssetActionDefinition(boolean z, boolean z2, int i) {
        // newStickerFrame is always true and dragFollowFingerStrategy always false here. For
        // example, i = 12 has bits 4 and 8 set, so show is true and shape is RECTANGLE whatever z2
        // is, while i = 0 keeps z2 for show and leaves shape null.
        this(z, true, (i & 4) != 0 ? true : z2, (i & 8) != 0 ? AssetShape.RECTANGLE : null, false);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AssetActionDefinition(needCenterAdsorption=");
        newBuilder.append(this.needCenterAdsorption);
        newBuilder.append(", newStickerFrame=");
        newBuilder.append(this.newStickerFrame);
        newBuilder.append(", show=");
        newBuilder.append(this.show);
        newBuilder.append(", shape=");
        newBuilder.append(this.shape);
        newBuilder.append(", dragFollowFingerStrategy=");
        newBuilder.append(this.dragFollowFingerStrategy);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    public final int hashCode() {
        // The fields are folded in the order equals checks them, with the running total multiplied
        // by 31 before each next term is added.
        return (((this.shape == null ? 0 : this.shape.hashCode()) + ((ViewUtils5.hashBoolean(this.show) + ((ViewUtils5.hashBoolean(this.newStickerFrame) + (ViewUtils5.hashBoolean(this.needCenterAdsorption) * 31)) * 31)) * 31)) * 31) + ViewUtils5.hashBoolean(this.dragFollowFingerStrategy);
    }

    public AssetActionDefinition(boolean z, boolean z2, boolean z3, AssetShape assetShape, boolean z4) {
        this.needCenterAdsorption = z;
        this.newStickerFrame = z2;
        this.show = z3;
        this.shape = assetShape;
        this.dragFollowFingerStrategy = z4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetActionDefinition)) {
            return false;
        }
        AssetActionDefinition assetActionDefinition = (AssetActionDefinition) obj;
        if (this.needCenterAdsorption != assetActionDefinition.needCenterAdsorption) {
            return false;
        }
        if (this.newStickerFrame != assetActionDefinition.newStickerFrame) {
            return false;
        }
        if (this.show != assetActionDefinition.show) {
            return false;
        }
        // shape is compared by reference, so two null shapes count as a match.
        if (this.shape != assetActionDefinition.shape) {
            return false;
        }
        if (this.dragFollowFingerStrategy != assetActionDefinition.dragFollowFingerStrategy) {
            return false;
        }
        return true;
    }
}
