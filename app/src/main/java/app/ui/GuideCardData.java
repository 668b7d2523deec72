/*
 * Immutable value object for one guide card: four int ids (GuideCardAdapter passes icon to
 * setIconRes and title, doc and button to setText) plus a boolean that picks the button style.
 * equals and hashCode both cover all five fields, so equal cards hash alike.
 */
package app.ui;

public final class GuideCardData {
    public final int icon;
    public final int title;
    public final int doc;
    public final int button;
    /**
     * True gives the card button variant 0 with the arrow hidden; false gives variant 1 with the
     * arrow shown.
     */
    public final boolean buttonState;

    public GuideCardData(int icon, int title, int doc, int button, boolean buttonState) {
        this.icon = icon;
        this.title = title;
        this.doc = doc;
        this.button = button;
        this.buttonState = buttonState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuideCardData)) {
            return false;
        }
        GuideCardData other = (GuideCardData) o;
        if (this.icon != other.icon) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        if (this.doc != other.doc) {
            return false;
        }
        if (this.button != other.button) {
            return false;
        }
        if (this.buttonState != other.buttonState) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 at each step: icon 1, title 2, doc 3 and button 4 give 986110 plus the
        // boolean's hash, and large ids wrap silently on int overflow.
        return (((((((this.icon * 31) + this.title) * 31) + this.doc) * 31) + this.button) * 31) + ViewUtils5.booleanHash(this.buttonState);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("GuideCardData(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", doc=");
        sb.append(this.doc);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", buttonState=");
        sb.append(this.buttonState);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}
