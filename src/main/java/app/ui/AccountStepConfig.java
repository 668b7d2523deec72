/*
 * Holds the text, flags, styles and button actions for one account step screen. A single
 * constructor fills it from its arguments plus a bit mask that picks defaults. Most fields stay
 * mutable after construction; only secondaryStyle and iconRes are final.
 */
package app.ui;

public final class AccountStepConfig {
    public String title;
    public String subtitle;
    public ButtonStyle primaryStyle;
    public String extraText;
    public final ButtonStyle secondaryStyle;
    public boolean enabled;
    public boolean loading;
    public String hint;
    public String message;
    public CharSequence description;
    public boolean dismissible;
    public String tag;
    public boolean visible;
    public String errorText;
    public boolean checked;
    public boolean selected;
    public Integer badgeCount;
    public String source;
    public CTAButtonConfig action;
    public CTAButtonConfig secondaryAction;
    public boolean skippable;
    public String deepLink;
    public String footer;
    public String caption;
    public final Integer iconRes;

    // Each set bit in mask replaces the matching argument with its default value.
    public AccountStepConfig(String title, String subtitle,
                             boolean enabled,
                             String message, CharSequence description,
                             boolean dismissible,
                             String tag,
                             boolean visible,
                             boolean checked,
                             CTAButtonConfig action,
                             boolean skippable,
                             String deepLink,
                             String footer,
                             String caption,
                             Integer iconRes, int mask) {
        // The two styles have no matching argument. Bit 0x4 or 0x10 alone decides each one, giving
        // SECONDARY when the bit is set and null when it is clear.
        ButtonStyle primaryStyle = (mask & 0x4) != 0 ? ButtonStyle.SECONDARY : null;
        ButtonStyle secondaryStyle = (mask & 0x10) != 0 ? ButtonStyle.SECONDARY : null;
        // Object fields become null when their bit is set; for example, mask 0x3 nulls both title
        // and subtitle.
        this.title = (mask & 0x1) != 0 ? null : title;
        this.subtitle = (mask & 0x2) != 0 ? null : subtitle;
        this.primaryStyle = primaryStyle;
        // extraText, loading, hint, errorText, selected, badgeCount, source and secondaryAction
        // take no argument and always start as null or false.
        this.extraText = null;
        this.secondaryStyle = secondaryStyle;
        // The boolean defaults differ. enabled and visible become true when their bit is set,
        // while dismissible, checked and skippable become false. For example, mask 0x820 gives
        // enabled true and dismissible false whatever was passed.
        this.enabled = (mask & 0x20) != 0 || enabled;
        this.loading = false;
        this.hint = null;
        this.message = (mask & 0x100) != 0 ? null : message;
        this.description = (mask & 0x200) != 0 ? null : description;
        this.dismissible = (mask & 0x800) == 0 && dismissible;
        this.tag = (mask & 0x1000) != 0 ? null : tag;
        this.visible = (mask & 0x2000) != 0 || visible;
        this.errorText = null;
        this.checked = (mask & 0x8000) == 0 && checked;
        this.selected = false;
        this.badgeCount = null;
        this.source = null;
        this.action = (mask & 0x80000) != 0 ? null : action;
        this.secondaryAction = null;
        this.skippable = (mask & 0x200000) == 0 && skippable;
        this.deepLink = (mask & 0x400000) != 0 ? null : deepLink;
        this.footer = (mask & 0x800000) != 0 ? null : footer;
        this.caption = (mask & 0x1000000) != 0 ? null : caption;
        this.iconRes = (mask & 0x2000000) != 0 ? null : iconRes;
    }
}
