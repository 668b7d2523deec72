/*
 * Adds to ApiOperator one method that builds a Flow from five parameters.
 */
package app.ui;

public interface BufferedFlowFactory extends ApiOperator {
    Flow createBufferedFlow(String key, long timeoutMillis, String source, int bufferSize, int chunkSize);
}
