/*
 * Two media kinds, video and audio, used to tag first-frame timing records.
 */
package app.ui;

public enum MediaType {
   VIDEO,
   AUDIO;
}
