/*
 * Callback that ignores its argument and answers from the cache. It looks up the stored entry for
 * its key and converts it to the requested type. The result goes to the success callback, or, when
 * conversion yields null, a DataParseException goes to the failure callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheLoadLambda extends LambdaBase implements Function1 {
    public final String key;
    public final Class type;
    public final Function1 onSuccess;
    public final Function1<Throwable, Unit> onFailure;

    @Override
    public final Object invoke(Object obj) {
        PcsDataCenter pcsDataCenter = PcsDataCenter.instance;
        Object obj2 = PcsDataCenter.getCache().get(this.key);
        Class cls = this.type;
        Object convert = PcsDataCenter.convert(obj2, cls);
        if (convert != null) {
            this.onSuccess.invoke(convert);
        } else {
            this.onFailure.invoke(new DataParseException("Failed to convert response data", null));
        }
        return Unit.INSTANCE;
    }

    public CacheLoadLambda(String str, Class cls, Function1 function1, Function1 function12) {
        super(1);
        this.key = str;
        this.type = cls;
        this.onSuccess = function1;
        this.onFailure = function12;
    }
}
