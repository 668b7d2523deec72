package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class MapPutAction extends LambdaBase implements ThreeArgCallback {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Map) obj).put(obj2, obj3 != null ? obj3 : "");
        return Unit.INSTANCE;
    }

    public MapPutAction() {
        super(3);
    }
}
