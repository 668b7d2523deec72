/*
 * Final class with no declared members, holding no constants or state.
 */
package app.ui;

public final class FeedCacheConstants {
}
