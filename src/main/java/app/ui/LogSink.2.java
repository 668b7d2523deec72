package app.ui;

/**
 * EngineLogger casts any non-null sink to EngineLogSink, so other implementations throw.
 */
public interface LogSink {
}
