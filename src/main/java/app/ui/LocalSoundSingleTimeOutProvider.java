/*
 * Kotlin supplier returning localSoundSingleTimeOut from C2PASoundUploadSettings.getConfig(),
 * looked up on each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocalSoundSingleTimeOutProvider extends LambdaBase implements Function0 {

    public LocalSoundSingleTimeOutProvider() {
        super(0);
    }
    
    @Override
    
    public final Object invoke() {
        return C2PASoundUploadSettings.getConfig().localSoundSingleTimeOut;
    }
}
