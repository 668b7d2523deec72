/*
 * Lazily created singleton Retrofit converter factory for response types shaped like
 * ObservableRequest<WireResponse<...>>, which it decodes with a ProtoCodec2 built from the full
 * parameterized type. Creating the instance also launches a one-time warmup coroutine on the
 * shared background scope. Any other response type returns null, so Retrofit moves on to the next
 * factory.
 */
package app.ui;

import Y.ChunkWarmupAction;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Retrofit converter factory for {@link ObservableRequest} chunk bundles
 * whose element type is a {@link WireResponse}.
 */
public final class ChunkBundleConverterFactory extends BaseConverterFactory {
    /**
     * Assigned only inside the synchronized getInstance.
     */
    public static ChunkBundleConverterFactory instance;

    public final List<Object> pendingItems = new CopyOnWriteArrayList<>();

    /**
     * Synchronization keeps concurrent first calls from creating two instances or launching the
     * warmup twice.
     */
    public static synchronized ChunkBundleConverterFactory getInstance() {
        if (instance == null) {
            instance = new ChunkBundleConverterFactory();
            // Launches a background coroutine once, when the instance is first created.
            ChunkWarmupAction warmupAction = new ChunkWarmupAction(19);
            // The started flag is set before the coroutine is launched on the shared scope.
            BackgroundScopeHolder.started = true;
            CoroutineLauncher6.launch(
                    BackgroundScopeHolder.scope,
                    null,
                    null,
                    new ChunkWarmupCoroutine(warmupAction, null),
                    3);
        }
        return instance;
    }

    @Override
    public final BodyConverter<TypedInput, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        // A raw class or any other non-parameterized type is declined by returning null.
        if (!(type instanceof ParameterizedType)) return null;
        ParameterizedType pt = (ParameterizedType) type;
        Type raw = pt.getRawType();
        if (!(raw instanceof Class)) return null;
        if (!ObservableRequest.class.isAssignableFrom((Class) raw)) return null;
        Type[] args = pt.getActualTypeArguments();
        // A matching raw type with the wrong number of type arguments fails loudly instead of
        // being passed over.
        if (args.length != 1) {
            throw new RuntimeException("ChunkBundle should have one generic type.");
        }
        Type elem = args[0];
        // Only a parameterized WireResponse element is accepted. A raw WireResponse class or any
        // other element returns null and falls to other factories, such as
        // ResultCacheConverterFactory.
        if (elem instanceof ParameterizedType
                && ((ParameterizedType) elem).getRawType() == WireResponse.class) {
            return new ProtoCodec2(pt);
        }
        return null;
    }
}
