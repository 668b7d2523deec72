/*
 * Immutable state for the landscape entrance: a show flag, a safe area flag and a top margin.
 * LandscapeEntranceView keeps it in a StateHolder and observes each field through property
 * objects. copy builds a new instance from an old one and picks each field by mask. equals and
 * hashCode both cover all three fields.
 */
package app.ui;

public final class LandscapeEntranceModel {
        public final boolean showLandscapeEntrance;
        public final boolean showLandscapeEntranceSafeArea;
        public final float marginTopOfLandscapeEntrance;

        @Override
        public final int hashCode() {
                // floatToIntBits agrees with Float.compare in equals: NaN matches NaN, while 0.0
                // and -0.0 differ. Equal models therefore share a hash.
                return (ViewUtils.booleanHashCode(showLandscapeEntrance) * 31 + ViewUtils.booleanHashCode(showLandscapeEntranceSafeArea)) * 31
                        + Float.floatToIntBits(marginTopOfLandscapeEntrance);
        }

        public LandscapeEntranceModel(int mask) {
                // Produces both flags false and a zero margin for every mask value.
                this(false, false, 0.0F);
        }

        public LandscapeEntranceModel(boolean showLandscapeEntrance, boolean showLandscapeEntranceSafeArea, float marginTopOfLandscapeEntrance) {
                this.showLandscapeEntrance = showLandscapeEntrance;
                this.showLandscapeEntranceSafeArea = showLandscapeEntranceSafeArea;
                this.marginTopOfLandscapeEntrance = marginTopOfLandscapeEntrance;
        }

        // Each set bit in mask keeps the matching value of model; the safe area flag is otherwise reset to false.
        public static LandscapeEntranceModel copy(LandscapeEntranceModel model, boolean showLandscapeEntrance, float marginTopOfLandscapeEntrance, int mask) {
                // Example: mask 5 keeps the model's show flag and margin, ignores both arguments,
                // and sets the safe area flag to false.
                boolean show = (mask & 1) != 0 ? model.showLandscapeEntrance : showLandscapeEntrance;
                boolean showSafeArea = (mask & 2) != 0 ? model.showLandscapeEntranceSafeArea : false;
                float marginTop = (mask & 4) != 0 ? model.marginTopOfLandscapeEntrance : marginTopOfLandscapeEntrance;
                return new LandscapeEntranceModel(show, showSafeArea, marginTop);
        }

        public LandscapeEntranceModel() {
                // Gives the same result as new LandscapeEntranceModel(0): false, false, 0.0.
                this(0);
        }

        @Override
        public final boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof LandscapeEntranceModel)) {
                        return false;
                }
                LandscapeEntranceModel model = (LandscapeEntranceModel) o;
                if (showLandscapeEntrance != model.showLandscapeEntrance) {
                        return false;
                }
                if (showLandscapeEntranceSafeArea != model.showLandscapeEntranceSafeArea) {
                        return false;
                }
                // Float.compare is used instead of == so that NaN margins compare equal and 0.0
                // and -0.0 do not, which keeps equals in line with hashCode.
                return Float.compare(marginTopOfLandscapeEntrance, model.marginTopOfLandscapeEntrance) == 0;
        }

        @Override
        public final String toString() {
                return StringBuilderPool.release(StringBuilderPool.obtain().append("LandscapeEntranceModel(showLandscapeEntrance=").append(showLandscapeEntrance)
                        .append(", showLandscapeEntranceSafeArea=").append(showLandscapeEntranceSafeArea).append(", marginTopOfLandscapeEntrance=")
                        .append(marginTopOfLandscapeEntrance).append(')'));
        }
}
