/*
 * Immutable display setting that holds a drawable resource id and three screen-count visibility
 * flags. Both constructors end in the int constructor, which assigns fixed values. Every instance
 * therefore has drawableRes 0 and all three flags true. As a result, any two instances are equal
 * and share one hash.
 */
package app.ui;

public final class SOTLBackgroundConfig {
    public final int drawableRes;
    public final boolean showInFiveScreen;
    public final boolean showInNineScreen;
    public final boolean showInSevenScreen;

    public SOTLBackgroundConfig() {
        // Passing 0 here makes no difference, because the target constructor sets every field
        // itself.
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SOTLBackgroundConfig)) {
            return false;
        }
        SOTLBackgroundConfig sOTLBackgroundConfig = (SOTLBackgroundConfig) obj;
        // The fields are compared in the order drawableRes, nine, seven, five, and hashCode and
        // toString keep that same order.
        if (this.drawableRes != sOTLBackgroundConfig.drawableRes || this.showInNineScreen != sOTLBackgroundConfig.showInNineScreen || this.showInSevenScreen != sOTLBackgroundConfig.showInSevenScreen || this.showInFiveScreen != sOTLBackgroundConfig.showInFiveScreen) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is ((drawableRes*31 + nine)*31 + seven)*31 + five, built from the boolean
        // hashes. With the fixed defaults it starts from drawableRes 0.
        return (((((this.drawableRes * 31) + ViewUtils5.hashBoolean(this.showInNineScreen)) * 31) + ViewUtils5.hashBoolean(this.showInSevenScreen)) * 31) + ViewUtils5.hashBoolean(this.showInFiveScreen);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("SOTLBackgroundConfig(drawableRes=");
        sb.append(this.drawableRes);
        sb.append(", showInNineScreen=");
        sb.append(this.showInNineScreen);
        sb.append(", showInSevenScreen=");
        sb.append(this.showInSevenScreen);
        sb.append(", showInFiveScreen=");
        sb.append(this.showInFiveScreen);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }

    // The argument is ignored; every instance gets the same defaults.
    public SOTLBackgroundConfig(int i) {
        this.drawableRes = 0;
        this.showInNineScreen = true;
        this.showInSevenScreen = true;
        this.showInFiveScreen = true;
    }
}
