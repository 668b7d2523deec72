/*
 * Enum with one constant naming an audio recording error case.
 */
package app.ui;

public enum AudioRecordError {


    EXCEPTION_CLOSE_MIC;
}
