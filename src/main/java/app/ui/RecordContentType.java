/*
 * Enumerates five recording content kinds as plain constants with ordinals 0 to 4.
 */
package app.ui;

public enum RecordContentType {
    RecordOriginContent,
    RecordEffectContent,
    RecordFullContent,
    RecordIntermediateContent,
    RecordVideoContent
}
