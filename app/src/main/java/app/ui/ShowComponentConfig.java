/*
 * Immutable component-state value that holds a cover toggle, a long delay before a draft button
 * appears, and a flag for saving to draft on back. It has field-wise equals, hashCode and
 * toString, so two configs with equal fields are interchangeable as map keys or in comparisons.
 */
package app.ui;

public final class ShowComponentConfig extends ComponentState {
    public final boolean enableCover;
    public final long generateInDraftButtonAppearDelay;
    public final boolean directlySaveToDraftWhenClickBack;

    public ShowComponentConfig(boolean enableCover, long generateInDraftButtonAppearDelay, boolean directlySaveToDraftWhenClickBack) {
        this.enableCover = enableCover;
        this.generateInDraftButtonAppearDelay = generateInDraftButtonAppearDelay;
        this.directlySaveToDraftWhenClickBack = directlySaveToDraftWhenClickBack;
    }

    /**
     * The int argument is ignored, so every call produces the defaults false, 0, false.
     */
    public ShowComponentConfig(int marker) {
        this(false, 0L, false);
    }

    public ShowComponentConfig() {
        // The 7 has no effect because the int constructor discards its argument, so this equals
        // new ShowComponentConfig(false, 0L, false).
        this(7);
    }

    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ShowComponentConfig))
            return false;
        ShowComponentConfig config = (ShowComponentConfig) object;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this.enableCover != config.enableCover)
            return false;
        if (this.generateInDraftButtonAppearDelay != config.generateInDraftButtonAppearDelay)
            return false;
        return this.directlySaveToDraftWhenClickBack == config.directlySaveToDraftWhenClickBack;
    }

    public final int hashCode() {
        // With field hashes a, b and c, this is (a*31 + b)*31 + c, which is 961a + 31b + c. For
        // example, a=1, b=0, c=1 gives 962.
        return ViewUtils5.hashBoolean(this.directlySaveToDraftWhenClickBack)
                + (ViewUtils5.hashBoolean(this.enableCover) * 31 + ViewUtils5.hashLong(this.generateInDraftButtonAppearDelay)) * 31;
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // For the defaults this prints ShowComponent(enableCover=false,
        // generateInDraftButtonAppearDelay=0, directlySaveToDraftWhenClickBack=false).
        builder.append("ShowComponent(")
                .append("enableCover=").append(this.enableCover)
                .append(", generateInDraftButtonAppearDelay=").append(this.generateInDraftButtonAppearDelay)
                .append(", directlySaveToDraftWhenClickBack=").append(this.directlySaveToDraftWhenClickBack)
                .append(')');
        return StringBuilderUtils.toText(builder);
    }
}
