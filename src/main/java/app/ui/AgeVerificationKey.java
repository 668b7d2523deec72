/*
 * Declares a ReadableValueHolder subtype typed to AgeVerificationState values.
 */
package app.ui;

public final class AgeVerificationKey extends ReadableValueHolder<AgeVerificationState> {}
