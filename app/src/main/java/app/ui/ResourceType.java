package app.ui;

/**
 * What a resource reference holds.
 */
public enum ResourceType {
    NONE, RES_ID
}
