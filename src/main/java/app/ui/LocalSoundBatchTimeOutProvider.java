/*
 * Function0 that returns localSoundBatchTimeOut from C2PASoundUploadSettings.getConfig(),
 * repeating the settings lookup on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocalSoundBatchTimeOutProvider extends LambdaBase implements Function0 {
    public final Object invoke() {
        return C2PASoundUploadSettings.getConfig().localSoundBatchTimeOut;
    }

    public LocalSoundBatchTimeOutProvider() {
        super(0);
    }
}
