/*
 * Declares an empty final class; LinkCodecType keeps one instance as its Companion.
 */
package app.ui;

public final class LinkCodecTypeCompanion {
}
