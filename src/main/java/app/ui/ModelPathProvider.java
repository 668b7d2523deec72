/*
 * Returns the models directory, reading it from settings storage under a fixed key whenever the
 * cached value is null or empty.
 */
package app.ui;

import android.text.TextUtils;

public final class ModelPathProvider {
    public String modelsDirKey;
    public String modelsDir;

    public final String getModelsDir() {
        String dirPath = this.modelsDir;
        if (TextUtils.isEmpty(dirPath)) {
            // The lookup is repeated on each call for as long as the stored value is also empty.
            String key = (String) SettingsHolder.INSTANCE.storage.get("vesdk_models_dir_sp_key");
            this.modelsDir = key;
        }
        return this.modelsDir;
    }
}
