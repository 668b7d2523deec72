package app.ui;

/** Who may call a bridge method: any page, protected pages, private (own) pages, or secure ones. */
public enum AccessLevel {
    PUBLIC,
    PROTECT,
    PRIVATE,
    SECURE
}
