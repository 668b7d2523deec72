/*
 * Holds one shared, stateless instance exposed through INSTANCE, with no behavior.
 */
package app.ui;

public final class AudioRecordDefaults {
   public static final AudioRecordDefaults INSTANCE = new AudioRecordDefaults();
}
