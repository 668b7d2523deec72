/*
 * Defers editor work until a DI container resolves it, using captured fields whose meaning depends
 * on kind. Kind 0 looks up key in a logic container's registry and returns the callback's result
 * on that entry. Kind 1 builds an EditorProLoadTask from a publish model, an NLEModel, the key and
 * a ServiceLocator13 over the container.
 */
package app.bridge;

import app.ui.BaseTask8;
import app.ui.DiContainer;
import app.ui.EditorProLoadTask;
import app.ui.ServiceLocator13;

import com.bytedance.als.FeatureAlsLogicContainer;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public class DeferredEditTask extends BaseTask8 {
    public final int kind;
    /**
     * Typed only as Object. Each kind casts model and nleModel to what it expects, so a mismatched
     * pair throws ClassCastException when provide runs, not at construction.
     */
    public Object model;
    public String key;
    public Object nleModel;

    public DeferredEditTask(Object model, String key, Object nleModel, int kind) {
        super();
        this.kind = kind;
        this.model = model;
        this.key = key;
        this.nleModel = nleModel;
    }

    @Override
    public final Object provide(DiContainer c) {
        switch (kind) {
            case 0: return resolveFromLogic(this, c);
            case 1: return createLoadTask(this, c);
            default: return super.provide(c);
        }
    }
    public static final Object resolveFromLogic(DeferredEditTask self, DiContainer c) {
        // 按 key 取出已注册的对象，交给回调处理
        Object registered = ((FeatureAlsLogicContainer)self.model).registry.get(self.key);
        return ((Function1)self.nleModel).invoke(registered);
    }
    public static final Object createLoadTask(DeferredEditTask self, DiContainer c) {
        return new EditorProLoadTask(new ServiceLocator13(c), ((VideoPublishEditModel)self.model), ((NLEModel)self.nleModel), self.key);
    }
}
