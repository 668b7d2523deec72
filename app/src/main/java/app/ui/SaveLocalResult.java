/*
 * Immutable result holding the isSaveLocal flag, which alone drives equals, hashCode and toString.
 */
package app.ui;

public final class SaveLocalResult {
    public final boolean isSaveLocal;

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isSaveLocal);
    }

    @Override
    public final String toString() {
        // A true flag prints as SaveLocalResult(isSaveLocal=true).
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("SaveLocalResult(isSaveLocal=").append(this.isSaveLocal).append(')'));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveLocalResult)) {
            return false;
        }
        return this.isSaveLocal == ((SaveLocalResult) obj).isSaveLocal;
    }

    public SaveLocalResult(boolean isSaveLocal) {
        this.isSaveLocal = isSaveLocal;
    }
}
