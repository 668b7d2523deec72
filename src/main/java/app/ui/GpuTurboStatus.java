/*
 * Feature record for GPU turbo super-resolution, published under the path updateEffectGPUTurbo,
 * which GpuTurboController fills with 1 or 0 per flag.
 */
package app.ui;

import java.util.List;

public final class GpuTurboStatus implements Feature2, ScenePathProvider {
    /**
     * Both fields start at -1, which stays distinct from the 1 and 0 that GpuTurboController
     * writes.
     */
    public int isEffectSupportSuperResolution = -1;
    public int isSuperResolutionWorked = -1;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TTLHEffectFeature(");
        sb.append("isEffectSupportSuperResolution=");
        sb.append(this.isEffectSupportSuperResolution);
        sb.append(", isSuperResolutionWorked=");
        sb.append(this.isSuperResolutionWorked);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public List<String> getPaths(Feature2 caller) {
        return ListUtils9.listOf(new String[]{"updateEffectGPUTurbo"});
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Copies both fields from another GpuTurboStatus and ignores any other type.
     */
    @Override
    public void merge(Feature2 file) {
        if (file instanceof GpuTurboStatus) {
            this.isEffectSupportSuperResolution = ((GpuTurboStatus) file).isEffectSupportSuperResolution;
            this.isSuperResolutionWorked = ((GpuTurboStatus) file).isSuperResolutionWorked;
        }
    }
}
