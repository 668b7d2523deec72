/*
 * On an init result with code 0, preloads the environment of the registered AI model if one
 * exists; otherwise nothing happens.
 */
package app.ui;

public final class PreloadListener2 implements ResultCallback60 {
    @Override
    public final void onInit(CloudResult cloudResult) {
        if (cloudResult != null && cloudResult.code == 0) {
            AiModelHandle aiModelHandle = AiModelRegistry.get();
            if (aiModelHandle != null) {
                aiModelHandle.preloadEnv();
            }
        }
    }
}
