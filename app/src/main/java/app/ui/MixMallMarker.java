/*
 * Final class without members, usable only as its own distinct type.
 */
package app.ui;

public final class MixMallMarker {
}
