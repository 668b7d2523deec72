/*
 * Single-photo selection configuration whose request code and scene are fixed, so only the banner
 * layout resource distinguishes instances. Equality, hashing and text output all cover the three
 * fields.
 */
package app.ui;

public final class SinglePhotoSelectConfig extends BasePhotoSelectConfig {
    public final int customBannerLayoutRes;
    public final int reqCode;
    public final int scene;

    /**
     * Request code is always 4097 and scene always 3; the same 3 goes to the base constructor, and
     * only the argument i varies.
     */
    public SinglePhotoSelectConfig(int i) {
        super(3);
        this.reqCode = 4097;
        this.scene = 3;
        this.customBannerLayoutRes = i;
    }

    @Override
    public final int getReqCode() {
        return this.reqCode;
    }

    @Override
    public final int getScene() {
        return this.scene;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; with customBannerLayoutRes 0 it gives (4097*31 +
        // 3)*31 = 127010*31 = 3937310.
        return (((this.reqCode * 31) + this.scene) * 31) + this.customBannerLayoutRes;
    }

    @Override
    public final String toString() {
        // Produces text such as SinglePhotoSelectConfig(reqCode=4097, scene=3,
        // customBannerLayoutRes=0).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SinglePhotoSelectConfig(");
        newBuilder.append("reqCode=");
        newBuilder.append(this.reqCode);
        newBuilder.append(", scene=");
        newBuilder.append(this.scene);
        newBuilder.append(", customBannerLayoutRes=");
        newBuilder.append(this.customBannerLayoutRes);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SinglePhotoSelectConfig) {
                SinglePhotoSelectConfig singlePhotoSelectConfig = (SinglePhotoSelectConfig) obj;
                // All three fields are compared, but because reqCode and scene are constants, two
                // instances differ only when their banner layout resources differ.
                return this.reqCode == singlePhotoSelectConfig.reqCode && this.scene == singlePhotoSelectConfig.scene && this.customBannerLayoutRes == singlePhotoSelectConfig.customBannerLayoutRes;
            }
            return false;
        }
        return true;
    }
}
