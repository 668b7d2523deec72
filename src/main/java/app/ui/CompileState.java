/*
 * Holds the compile state for entering photo canvas editing: the core parameters taken from the
 * enter-edit param, plus a resolution that can be replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CompileState {
    public final PhotoCanvasCoreParam coreParam;
    public CompileConfigResolution resolution;

    public CompileState(PhotoCanvasEnterEditParam photoCanvasEnterEditParam, CreativeInfo creativeInfo) {
        // Starts as a zero-size resolution with null extras. It is not final, so it can be
        // replaced once real values are known.
        this.resolution = new CompileConfigResolution(0, 0, null, null);
        this.coreParam = photoCanvasEnterEditParam.coreParam;
    }
}
