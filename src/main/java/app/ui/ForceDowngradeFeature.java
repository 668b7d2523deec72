/*
 * Feature2 carrying a single force-downgrade status that copies only from another instance of this
 * class and never reports a scene change.
 */
package app.ui;

/**
 * 强制降级状态 Feature
 */
public final class ForceDowngradeFeature implements Feature2 {

    /**
     * Stays -1 until copyFrom receives a ForceDowngradeFeature.
     */
    public int forceDowngradeStatus = -1;

    @Override
    public void copyFrom(Feature2 other) {
        // Null or any other Feature2 type fails instanceof and leaves the status untouched.
        if (other instanceof ForceDowngradeFeature) {
            this.forceDowngradeStatus = ((ForceDowngradeFeature) other).forceDowngradeStatus;
        }
    }

    @Override
    public LiveScene2 diffScene(Feature2 other) {
        // Returning null means LiveFeatureManager never records a scene change for this feature.
        return null;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("TTLHStatusFeature{forceDowngradeStatus=")
                .append(forceDowngradeStatus)
                .append('}'));
    }
}
