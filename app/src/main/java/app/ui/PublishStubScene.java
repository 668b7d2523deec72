/*
 * Declares an empty final subclass of CubicBezierInterpolator4 that adds no members.
 */
package app.ui;

public final class PublishStubScene extends CubicBezierInterpolator4 {
}
