/*
 * Value object with three boolean options, one of them fixed to true. equals, hashCode and
 * toString all cover the same three fields in the same order, so equal objects always hash alike.
 */
package app.ui;

public final class SaveLocalWithTypeOptionsConfig {
    public final boolean enableSelectMultiPhotos;
    public final boolean isSingleImage;

    /**
     * Always true and not set by the constructor, so it never makes two instances differ, yet it
     * is still part of equals, hashCode and toString.
     */
    public final boolean enableShowBackButton = true;

    /**
     * The arguments come as isSingleImage then enableSelectMultiPhotos, the reverse of the field
     * declaration order, so swapped call sites compile silently.
     */
    public SaveLocalWithTypeOptionsConfig(boolean isSingleImage, boolean enableSelectMultiPhotos) {
        this.isSingleImage = isSingleImage;
        this.enableSelectMultiPhotos = enableSelectMultiPhotos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveLocalWithTypeOptionsConfig)) {
            return false;
        }
        SaveLocalWithTypeOptionsConfig other = (SaveLocalWithTypeOptionsConfig) obj;
        if (this.enableShowBackButton != other.enableShowBackButton) {
            return false;
        }
        if (this.isSingleImage != other.isSingleImage) {
            return false;
        }
        if (this.enableSelectMultiPhotos != other.enableSelectMultiPhotos) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in field order: with per-field hashes h1, h2 and h3
        // the result is (h1*31+h2)*31+h3.
        return (((ViewUtils5.hashBoolean(this.enableShowBackButton) * 31) + ViewUtils5.hashBoolean(this.isSingleImage)) * 31) + ViewUtils5.hashBoolean(this.enableSelectMultiPhotos);
    }

    @Override
    public final String toString() {
        // The builder comes from a shared helper and must be handed back through the matching
        // build call, which produces the string.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("SaveLocalWithTypeOptionsConfig(enableShowBackButton=");
        sb.append(this.enableShowBackButton);
        sb.append(", isSingleImage=");
        sb.append(this.isSingleImage);
        sb.append(", enableSelectMultiPhotos=");
        sb.append(this.enableSelectMultiPhotos);
        sb.append(')');

        return StringBuilderUtils.build(sb);
    }
}
