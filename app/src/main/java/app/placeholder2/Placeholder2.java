/*
 * Declares an empty final class that has no members and no behaviour.
 */
package app.placeholder2;

public final class Placeholder2 {}
