/*
 * Translation data carrying only a translated flag, which isTranslated exposes and which decides
 * equality, hashing and text.
 */
package app.ui;

public final class EmptyExtTranslationData implements TranslationData {
    public final boolean translated;

    public EmptyExtTranslationData(boolean z) {
        this.translated = z;
    }

    /**
     * Defaults to not translated, which equals any instance built with false.
     */
    public EmptyExtTranslationData() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EmptyExtTranslationData && this.translated == ((EmptyExtTranslationData) obj).translated);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.translated);
    }

    @Override
    public final boolean isTranslated() {
        return this.translated;
    }

    @Override
    public final String toString() {
        // The text label is DefaultEmptyExtTranslationData, which differs from the class name, so
        // search logs for that prefix.
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("DefaultEmptyExtTranslationData(translated=");
        sbConcat.append(this.translated);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
