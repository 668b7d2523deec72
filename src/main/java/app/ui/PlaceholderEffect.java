package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class PlaceholderEffect extends DefaultLiveEffect {

    public String name;

    public PlaceholderEffect() {
        this.name = "";
    }

    @Override
    public EffectType2 getType() {
        return EffectType2.NONE;
    }

    @Override
    public LiveEffect copy() {
        // Returns a new instance with an empty name, whatever name the original holds.
        return new PlaceholderEffect();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public long getEffectId() {
        return 0L;
    }

    @Override
    public String getResourceId() {
        return "0";
    }
}
