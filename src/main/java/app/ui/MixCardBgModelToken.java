/*
 * Gson TypeToken subclass whose type argument MixCardBgModel is kept at run time for Gson to read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardBgModel;
import com.google.gson.reflect.TypeToken;

public final class MixCardBgModelToken extends TypeToken<MixCardBgModel> {
    public MixCardBgModelToken(){
        super();
    }
}
