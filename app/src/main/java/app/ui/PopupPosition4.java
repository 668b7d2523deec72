package app.ui;

/** Where a tooltip stands beside its anchor. */
public enum PopupPosition4 {
    TOP,
    BOTTOM,
    START,
    END
}
