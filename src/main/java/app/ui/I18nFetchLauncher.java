/*
 * Takes a resource URL and a result callback, submits an I18nResFetchTask for them to the owner's
 * executor and returns at once, so the callback runs later on an executor thread.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class I18nFetchLauncher extends Lambda implements Function2 {

    public final ForestOwner forestOwner;

    public I18nFetchLauncher(ForestOwner forestOwner) {
        super(2);
        this.forestOwner = forestOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Function1 function1 = (Function1) obj2;
        ForestOwner owner = this.forestOwner;
        owner.executor.submit(new I18nResFetchTask(owner, str, function1));
        return Unit.INSTANCE;
    }
}
