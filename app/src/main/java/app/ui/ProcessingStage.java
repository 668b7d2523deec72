/*
 * Three processing stages, RECORD, COMPILE and COMPILE_WATERMARK, in declaration order.
 */
package app.ui;

public enum ProcessingStage {
    RECORD,
    COMPILE,
    COMPILE_WATERMARK;

    ProcessingStage() {}
}
