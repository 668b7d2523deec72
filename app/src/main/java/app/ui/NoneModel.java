/*
 * ModelTag with no data and no shared instance; every construction gives a distinct object.
 */
package app.ui;

public final class NoneModel implements ModelTag {
}
