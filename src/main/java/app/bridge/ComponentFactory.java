/*
 * Builds editor UI objects for a DI container. Each factory is fixed at construction to one
 * integer kind, and provide dispatches on that kind to a static provider. Kinds 0 to 20 construct
 * a new controller or listener, return a shared INSTANCE singleton, or ask CreativePipelineFactory
 * for a default config. Any other kind defers to BaseTask8.provide. No provider reads the factory
 * or the container, so a result depends only on kind.
 */
package app.bridge;

import app.ui.AudioController;
import app.ui.BaseTask8;
import app.ui.CreativePipelineFactory;
import app.ui.DefaultEditListener;
import app.ui.DiContainer;
import app.ui.EditListenerImpl;
import app.ui.EditStateHolder3;
import app.ui.ImageZoomController;
import app.ui.MusicController;
import app.ui.NoOpStickerViewListener;
import app.ui.NoOpTrimListener;
import app.ui.StickerController;

public class ComponentFactory extends BaseTask8 {
    /**
     * Picks the provider in provide. Because it is final, one factory instance always yields the
     * same kind of object, so each kind needs its own instance.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object provide(DiContainer c) {
        // Several kinds share a product. Kinds 0 and 20 build ImageZoomController; 8, 11 and 13
        // build AudioController; 9, 12 and 14 build MusicController; 10 and 15 build
        // StickerController; and 1, 2, 7, 16, 17 and 18 return createDefaultConfig(). Editing one
        // case leaves its siblings unchanged.
        switch (kind) {
            case 0: return provideImageZoomController(this, c);
            case 1: return provideDefaultConfigA(this, c);
            case 2: return provideDefaultConfigB(this, c);
            case 3: return provideStickerViewListener(this, c);
            case 4: return provideTrimListener(this, c);
            case 5: return provideDefaultEditListener(this, c);
            case 6: return provideEditListenerImpl(this, c);
            case 7: return provideDefaultConfigC(this, c);
            case 8: return provideAudioController(this, c);
            case 9: return provideMusicController(this, c);
            case 10: return provideStickerController(this, c);
            case 11: return provideAudioControllerB(this, c);
            case 12: return provideMusicControllerB(this, c);
            case 13: return provideAudioControllerC(this, c);
            case 14: return provideMusicControllerC(this, c);
            case 15: return provideStickerControllerB(this, c);
            case 16: return provideDefaultConfigD(this, c);
            case 17: return provideDefaultConfigE(this, c);
            case 18: return provideDefaultConfigF(this, c);
            case 19: return provideEditStateHolder(this, c);
            case 20: return provideImageZoomControllerB(this, c);
            // Kinds outside 0 to 20, including negative ones, land here and get whatever the base
            // class provides.
            default: return super.provide(c);
        }
    }
    public static final Object provideImageZoomController(ComponentFactory self, DiContainer c) {
        // Creates a fresh ImageZoomController on every call, so each resolution gets its own
        // instance.
        return new ImageZoomController();
    }
    public static final Object provideDefaultConfigA(ComponentFactory self, DiContainer c) {
        // Config creation is left wholly to CreativePipelineFactory, so whether repeated calls
        // share one object depends on that factory, not on this code.
        Object localDefaultConfig = CreativePipelineFactory.createDefaultConfig();
        return localDefaultConfig;
    }
    public static final Object provideDefaultConfigB(ComponentFactory self, DiContainer c) {
        Object localDefaultConfig = CreativePipelineFactory.createDefaultConfig();
        return localDefaultConfig;
    }
    public static final Object provideStickerViewListener(ComponentFactory self, DiContainer c) {
        // Returns the class's INSTANCE field, so every resolution of kind 3 yields that same
        // listener object.
        return NoOpStickerViewListener.INSTANCE;
    }
    public static final Object provideTrimListener(ComponentFactory self, DiContainer c) {
        return NoOpTrimListener.INSTANCE;
    }
    public static final Object provideDefaultEditListener(ComponentFactory self, DiContainer c) {
        return DefaultEditListener.INSTANCE;
    }
    public static final Object provideEditListenerImpl(ComponentFactory self, DiContainer c) {
        // Kind 5 hands out DefaultEditListener.INSTANCE, but this kind constructs a new
        // EditListenerImpl on each call.
        return new EditListenerImpl();
    }
    public static final Object provideDefaultConfigC(ComponentFactory self, DiContainer c) {
        Object localDefaultConfig = CreativePipelineFactory.createDefaultConfig();
        return localDefaultConfig;
    }
    public static final Object provideAudioController(ComponentFactory self, DiContainer c) {
        // Kinds 8, 11 and 13 each create their own AudioController per call, so no two resolutions
        // share an instance.
        return new AudioController();
    }
    public static final Object provideMusicController(ComponentFactory self, DiContainer c) {
        return new MusicController();
    }
    public static final Object provideStickerController(ComponentFactory self, DiContainer c) {
        return new StickerController();
    }
    public static final Object provideAudioControllerB(ComponentFactory self, DiContainer c) {
        return new AudioController();
    }
    public static final Object provideMusicControllerB(ComponentFactory self, DiContainer c) {
        return new MusicController();
    }
    public static final Object provideAudioControllerC(ComponentFactory self, DiContainer c) {
        return new AudioController();
    }
    public static final Object provideMusicControllerC(ComponentFactory self, DiContainer c) {
        return new MusicController();
    }
    public static final Object provideStickerControllerB(ComponentFactory self, DiContainer c) {
        return new StickerController();
    }
    public static final Object provideDefaultConfigD(ComponentFactory self, DiContainer c) {
        Object localDefaultConfig = CreativePipelineFactory.createDefaultConfig();
        return localDefaultConfig;
    }
    public static final Object provideDefaultConfigE(ComponentFactory self, DiContainer c) {
        Object localDefaultConfig = CreativePipelineFactory.createDefaultConfig();
        return localDefaultConfig;
    }
    public static final Object provideDefaultConfigF(ComponentFactory self, DiContainer c) {
        Object localDefaultConfig = CreativePipelineFactory.createDefaultConfig();
        return localDefaultConfig;
    }
    public static final Object provideEditStateHolder(ComponentFactory self, DiContainer c) {
        // Creates a new EditStateHolder3 per call, so state held in one is not shared with another
        // resolution through this factory.
        return new EditStateHolder3();
    }
    public static final Object provideImageZoomControllerB(ComponentFactory self, DiContainer c) {
        return new ImageZoomController();
    }
}
