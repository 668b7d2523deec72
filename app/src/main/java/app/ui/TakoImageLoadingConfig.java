/*
 * Immutable value that holds whether a static stub image is used and which drawable resource it
 * is, compared by value. The no-argument and int constructors both end in the two-argument one
 * with useStaticStub false and R.drawable.dgl. equals, hashCode and toString all use both fields.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TakoImageLoadingConfig {
    public final boolean useStaticStub;
    public final int staticStubResId;

    public TakoImageLoadingConfig(int n) {
        this(false, R.drawable.dgl);
    }

    public TakoImageLoadingConfig(boolean bl, int n) {
        this.useStaticStub = bl;
        this.staticStubResId = n;
    }

    public TakoImageLoadingConfig() {
        this(0);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TakoImageLoadingConfig)) {
            return false;
        }
        TakoImageLoadingConfig other = (TakoImageLoadingConfig) object;
        if (this.useStaticStub != other.useStaticStub) {
            return false;
        }
        return this.staticStubResId == other.staticStubResId;
    }

    @Override
    public int hashCode() {
        int n = ViewUtils5.hashBoolean(this.useStaticStub);
        // Folds the resource id into the boolean's hash with the usual 31 multiplier, so configs
        // that differ in either field usually hash apart, as equals requires.
        n = n * 31 + this.staticStubResId;
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("TakoImageLoadingConfig(useStaticStub=").append(this.useStaticStub).append(", staticStubResId=").append(this.staticStubResId).append(')');
        return StringBuilderUtils.finish(stringBuilder);
    }
}
