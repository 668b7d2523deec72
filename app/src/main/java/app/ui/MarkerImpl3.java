/*
 * Final class with no members whose only content is implementing Marker18.
 */
package app.ui;

public final class MarkerImpl3 implements Marker18 {}
