package Y;

import app.ui.Mapper;
import app.ui.ServiceLocator26;

import com.bytedance.android.live.effect.api.IEffectService;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class EffectStickerMapper implements Mapper {
    public final int kind;

    public EffectStickerMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object effect) {
        // Kinds 0 and 1 both convert an Effect into a sticker bean through the effect service.
        // effect must be an Effect, and other kinds return null.
        switch (this.kind) {
            case 0:
                return ServiceLocator26.getService(IEffectService.class).convertStickerBean((Effect) effect);
            case 1:
                return ServiceLocator26.getService(IEffectService.class).convertStickerBean((Effect) effect);
        }
        return null;
    }
}
