/*
 * Function1 that casts its argument to ListHolderStrategy and sets its monitorAssem to a new
 * LocalTestActivityAssem, replacing any earlier value.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainactivity.LocalTestActivityAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalTestAssemBinder extends Lambda implements Function1 {
    public LocalTestAssemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ListHolderStrategy) obj).monitorAssem = new LocalTestActivityAssem();
        return Unit.INSTANCE;
    }
}
