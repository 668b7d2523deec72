/*
 * Final class left without fields, constructors or methods.
 */
package app.ui;

public final class PhotoSlideSentinel {
}
