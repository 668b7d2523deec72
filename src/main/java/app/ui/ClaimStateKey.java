/*
 * Declares a ReadableValueHolder subtype typed to ClaimState values.
 */
package app.ui;

public final class ClaimStateKey extends ReadableValueHolder<ClaimState> {}
