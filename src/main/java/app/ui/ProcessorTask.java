/*
 * A Unit task that wraps the photo canvas arguments for the take-photo flow.
 */
package app.ui;

import kotlin.Unit;

public final class ProcessorTask extends PhotoProcessTask<Unit> {
    public final PhotoCanvasArgs processor;

    public ProcessorTask(PhotoCanvasArgs processor) {
        this.processor = processor;
    }
}
