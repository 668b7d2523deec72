/*
 * Immutable holder for one boxed Integer value, which may be null.
 */
package app.ui;

public final class PrivacyStatusCode {
    public final Integer value;

    public PrivacyStatusCode(Integer value) {
        this.value = value;
    }
}
