/*
 * Final class with only an empty public constructor and no fields.
 */
package app.ui;

public final class SchoolVerifyPlaceholder {
    public SchoolVerifyPlaceholder() {}
}
