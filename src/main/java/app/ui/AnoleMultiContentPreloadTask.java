/*
 * A coroutine body that starts a high-priority prefetch of a multi-content item's cover image. It
 * returns at once when the component already has a preloaded cover or the item has no cover URL.
 * Otherwise it builds a request tagged with the multi-content component type, sets the component's
 * cache key, and prefetches with a listener that receives the item and the component. invoke
 * creates a new task bound to the given continuation and runs its body with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.AnoleMultiContentItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendTask;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.component.nativemulticontentcomponent.AnoleMultiContentComponent$preloadFirstCover$1",
        f = "AnoleMultiContentComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AnoleMultiContentPreloadTask extends CoroutineLambda implements Function2 {
    public final AnoleMultiContentHost component;
    public final AnoleMultiContentItemModel item;

    @Override
    public final Object invokeSuspend(Object result) {
        // Every return path below ends this trace section, keeping begin and end paired.
        TraceLogger.begin("AnoleMultiContentComponent@c72b.preloadFirstCover$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failure carried in the incoming result before any work is done.
        ResultUtils.throwOnFailure(result);
        // A preloaded cover already present means no second request is made.
        if (this.component.preloadedCover != null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AnoleMultiContentComponent@c72b.preloadFirstCover$1");
            return unit;
        }

        String cover = this.item.getCover();
        // Without a cover URL there is nothing to fetch, so the body ends here.
        if (cover == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AnoleMultiContentComponent@c72b.preloadFirstCover$1");
            return unit;
        }

        LightenImageRequestBuilder requestBuilder = ImageRequestFactory.fromUrl(cover);
        requestBuilder.priority = ImagePriority.HIGH;
        requestBuilder.setTag(ComponentType.MULTI_CONTENT.getType());
        AnoleBaseComponent baseComponent = this.component;
        // The cache key is read from the component through its base type.
        requestBuilder.cacheKey = baseComponent.cacheKey;
        requestBuilder.prefetchWithListener(new CoverPreloadListener(this.item, baseComponent, 3));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AnoleMultiContentComponent@c72b.preloadFirstCover$1");
        return unit;
    }

    public AnoleMultiContentPreloadTask(AnoleMultiContentHost component, AnoleMultiContentItemModel item, CoroutineContinuation<? super AnoleMultiContentPreloadTask> continuation) {
        // Arity 2 matches Function2, whose invoke takes a scope and a continuation.
        super(2, (CoroutineContinuation) continuation);
        this.component = component;
        this.item = item;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // Ignores value and copies the component and item into a new task tied to completion.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AnoleMultiContentPreloadTask(this.component, this.item, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs on a new instance, so repeated starts share no coroutine state. The
        // body never suspends, so this returns Unit.
        return ((SuspendTask) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
