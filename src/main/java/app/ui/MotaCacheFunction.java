/*
 * Function reference that binds motaCacheSubscriber to a FavoriteToastSession. invoke takes a key,
 * a value and an operation, ignores the operation, and only for a Boolean value posts a
 * FavoriteToastCacheTask to the main handler with that value, the key and the session. A null or
 * non-Boolean value does nothing, and every call returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class MotaCacheFunction extends FunctionReferenceBase implements ThreeArgCallback {
    public MotaCacheFunction(Object obj) {
        super(3, obj, FavoriteToastSession.class,
                "motaCacheSubscriber",
                "motaCacheSubscriber(Ljava/lang/String;Ljava/lang/Object;Lcom/bytedance/mota/storage/motacache/StorageOperation;)V",
                0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        String key = (String) p1;
        FavoriteToastSession session = (FavoriteToastSession) this.receiver;
        session.getClass();
        if (p2 != null && p2 instanceof Boolean) {
            Boolean value = (Boolean) p2;
            if (value != null) {
                boolean booleanValue = value;
                MainHandlerHolder.post(new FavoriteToastCacheTask(booleanValue, key, session));
            }
        }
        return Unit.INSTANCE;
    }
}
