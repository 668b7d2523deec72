/*
 * Log sink that keeps the engine whose MediaBox log EngineLogger writes to; its constructor
 * accepts only a MediaBoxEngine.
 */
package app.ui;

public final class EngineLogSink implements LogSink {
    public final MediaEngineApi engine;
    public EngineLogSink(MediaBoxEngine mediaBoxEngine) {
        engine = mediaBoxEngine;
    }
}
