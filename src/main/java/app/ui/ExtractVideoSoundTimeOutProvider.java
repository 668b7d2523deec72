/*
 * Kotlin supplier returning extractVideoSoundTimeOut from C2PASoundUploadSettings.getConfig(),
 * looked up on each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtractVideoSoundTimeOutProvider extends LambdaBase implements Function0 {

    public ExtractVideoSoundTimeOutProvider() {
        super(0);
    }
    
    @Override
    
    public final Object invoke() {
        return C2PASoundUploadSettings.getConfig().extractVideoSoundTimeOut;
    }
}
