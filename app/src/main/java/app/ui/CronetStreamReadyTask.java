package app.ui;

public final class CronetStreamReadyTask implements Runnable {
    @Override
    public void run() {
        TraceLogger.begin("CronetBidirectionalStream@4745.onStreamReady$1");
        try {
            // Always throws a NullPointerException, which goes through the exception filter.
            throw null;
        } catch (Throwable t) {
            // Whether run() returns normally depends only on ExceptionFilter treating that
            // exception as benign.
            if (!ExceptionFilter.isBenign(t)) {
                throw t;
            }
        }
        TraceLogger.end("CronetBidirectionalStream@4745.onStreamReady$1");
    }
}
