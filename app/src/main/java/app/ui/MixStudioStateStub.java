/*
 * Final class with an empty body, so it adds no state or behavior.
 */
package app.ui;

public final class MixStudioStateStub {
}
