package app.ui;

/**
 * Implements the marker interface, which has no methods, and adds no members of its own.
 */
public final class DefaultVerificationMarker implements VerificationMarker
{
}
