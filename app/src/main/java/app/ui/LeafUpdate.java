/*
 * Abstract base for updates sent to leaves, such as LeafPagesUpdate and LeafPagesLoaded.
 */
package app.ui;

public abstract class LeafUpdate {
    public LeafUpdate(){}
}
