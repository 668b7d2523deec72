/*
 * Holds a single shared instance in INSTANCE and declares no other members.
 */
package app.ui;

public final class SeriesFlagsHolder {
   public static final SeriesFlagsHolder INSTANCE = new SeriesFlagsHolder();
}
