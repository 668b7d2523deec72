/*
 * Final class with only an empty public constructor and no state.
 */
package app.ui;

public final class SchoolVerifyEmptyHolder {
    public SchoolVerifyEmptyHolder() {
    }
}
