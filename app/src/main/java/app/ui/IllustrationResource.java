/*
 * Wraps one int resource id as an immutable value; equality, hash and text all come from resId.
 */
package app.ui;

public final class IllustrationResource {
    public final int resId;

    public IllustrationResource(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IllustrationResource)) return false;
        IllustrationResource other = (IllustrationResource) object;
        if (resId != other.resId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the id itself, so distinct ids never collide.
        return resId;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IllustrationResource(resId=").append(resId).append(')'));
    }
}
