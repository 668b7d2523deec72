/*
 * Wraps one GECPigeon instance, supplied at construction and held in a final field.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

/** Holds a GEC-Pigeon instance. */
public final class PigeonHolder {

  public final GECPigeon pigeon;

  public PigeonHolder(GECPigeon pigeon) {
    this.pigeon = pigeon;
  }
}
