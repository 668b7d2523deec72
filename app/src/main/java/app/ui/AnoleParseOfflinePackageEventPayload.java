/*
 * Carries one immutable flag that the only constructor always sets to true. Because of that, every
 * instance equals every other and shares one hash code and one text form.
 */
package app.ui;

public final class AnoleParseOfflinePackageEventPayload {

    public final boolean clickButton;

    public AnoleParseOfflinePackageEventPayload() {
        // Fixed to true with no parameter to change it, so equals between two instances of this
        // type always returns true.
        this.clickButton = true;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof AnoleParseOfflinePackageEventPayload) {
            AnoleParseOfflinePackageEventPayload cn = (AnoleParseOfflinePackageEventPayload)o;
            return this.clickButton == cn.clickButton;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.clickButton);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("AnoleParseOfflinePackageEventPayload(clickButton=").append(this.clickButton).append(')'));
    }

}
