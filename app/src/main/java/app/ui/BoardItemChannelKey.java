/*
 * Typed key under which a DataChannel holds BulletRenderInfo; BoardSnapshotTask reads the value
 * through it.
 */
package app.ui;

public final class BoardItemChannelKey extends WritableValueHolder<BulletRenderInfo> {
}
