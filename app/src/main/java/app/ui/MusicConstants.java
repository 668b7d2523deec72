/*
 * Holds one constant, a default version value of zero.
 */
package app.ui;

public final class MusicConstants {

    public static final int DEFAULT_VERSION = 0;
}
