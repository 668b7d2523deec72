/*
 * Builds the default compile resolution for photo output.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;

public final class CompileConfigs {
    public static final CompileConfigResolution defaultCompileConfig() {
        // Each call builds a new resolution object. RGB_565 stores 16 bits per pixel and has no
        // alpha channel.
        CompileConfigResolution compileConfigResolution = new CompileConfigBuilder(
                new CompileConfigParams(1, Bitmap.Config.RGB_565, "", false)
        ).build();
        ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
        return compileConfigResolution;
    }
}
