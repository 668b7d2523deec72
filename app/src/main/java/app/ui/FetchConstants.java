/*
 * Declares an empty final class that holds no constants or members.
 */
package app.ui;

public final class FetchConstants {
}
