/*
 * Converts an int spacing value into an avatar size, a small avatar size or a ring stroke width.
 * Each method tests the SpacingValues thresholds in a fixed order and returns the result tied to
 * the first threshold the value does not exceed. A value past the last threshold gets the largest
 * result.
 */
package app.ui;

public final class AvatarDimens {
    public static final float getAvatarSize(int i) {
        // A zero or negative input means there is no avatar, so the size is 0.
        if (i <= 0) {
            return 0.0f;
        }
        // Example: a value equal to spaceMicro stops here and returns tinyAvatarSize.
        // smallAvatarSize is never a result of this method.
        if (i <= SpacingValues.spaceMicro) {
            return AvatarSizes2.tinyAvatarSize;
        }
        if (i <= SpacingValues.spaceXxxs) {
            return AvatarSizes2.mediumSmallAvatarSize;
        }
        if (i <= SpacingValues.spaceXxs) {
            return AvatarSizes2.mediumAvatarSize;
        }
        if (i <= SpacingValues.spaceSs) {
            return AvatarSizes2.mediumLargeAvatarSize;
        }
        // Values above spaceSm fall through to hugeAvatarSize.
        return i <= SpacingValues.spaceSm ? AvatarSizes2.largeAvatarSize : AvatarSizes2.hugeAvatarSize;
    }

    public static final float getSmallAvatarSize(int i) {
        if (i <= 0) {
            return 0.0f;
        }
        // Draws on the AvatarSizes constants rather than AvatarSizes2, with fewer steps: XS, S, M,
        // and then XXL for anything above spaceSm.
        if (i <= SpacingValues.spaceXxxs) {
            return AvatarSizes.SIZE_XS;
        }
        if (i <= SpacingValues.spaceSs) {
            return AvatarSizes.SIZE_S;
        }
        return i <= SpacingValues.spaceSm ? AvatarSizes.SIZE_M : AvatarSizes.SIZE_XXL;
    }

    public static final float getStrokeWidth(int i) {
        // The cut-off for zero is spacePico, not 0. Any value up to spacePico, negatives included,
        // draws no stroke.
        if (i <= SpacingValues.spacePico) {
            return 0.0f;
        }
        if (i <= SpacingValues.spaceMicro) {
            return StrokeWidths.tinyStroke;
        }
        if (i <= SpacingValues.spaceXxxs) {
            return StrokeWidths.smallStroke;
        }
        if (i <= SpacingValues.spaceXxs) {
            return StrokeWidths.mediumSmallStroke;
        }
        // Values above spaceSm get largeStroke, and values above spaceXxs up to spaceSm get
        // mediumStroke.
        return i <= SpacingValues.spaceSm ? StrokeWidths.mediumStroke : StrokeWidths.largeStroke;
    }
}
