/*
 * Empty final subtype of LandingResultWrapper with no added state or behavior.
 */
package app.ui;

public final class LandingResultFailure extends LandingResultWrapper {
}
