/*
 * Implements VideoEncoderTarget by holding the RtcEngine it is given at construction.
 */
package app.ui;

public final class EncoderController implements VideoEncoderTarget {
    public final RtcEngine engine;

    public EncoderController(RtcEngine engine) {
        this.engine = engine;
    }
}
