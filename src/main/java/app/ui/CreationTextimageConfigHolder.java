/*
 * One shared CreationTextimageAiVersionConfigModel, created at class load with a null argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.texttoimage.setting.CreationTextimageAiVersionConfigModel;

public final class CreationTextimageConfigHolder {
    public static final CreationTextimageAiVersionConfigModel config = new CreationTextimageAiVersionConfigModel(null);
}
