/*
 * Value type for a bottom banner, identified only by its MusicPeelBannerType. Equality, hash code
 * and text form all come from that one field.
 */
package app.ui;

public final class MusicPeelBottomBanner extends MusicPeelBanner {

    public final MusicPeelBannerType type;

    public MusicPeelBottomBanner(MusicPeelBannerType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicPeelBottomBanner)) {
            return false;
        }
        MusicPeelBottomBanner other = (MusicPeelBottomBanner) obj;
        // Two banners are equal exactly when they carry the same enum constant.
        return type == other.type;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return "MusicPeelBottomBanner(type=" + type + ')';
    }
}
