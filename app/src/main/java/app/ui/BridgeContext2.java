package app.ui;

/** The kind of page that a bridge call comes from: a web page, a Lynx page, or any (ALL). */
public enum BridgeContext2 {
    ALL,
    WEB,
    LYNX
}
