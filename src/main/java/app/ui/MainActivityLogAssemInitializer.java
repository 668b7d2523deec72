/*
 * One-argument function that puts a new MainActivityLogAssem into the logAssem field of a
 * list-holder strategy, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.main.MainActivityLogAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityLogAssemInitializer extends LambdaBase implements Function1 {
    public MainActivityLogAssemInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ListHolderStrategy holder = (ListHolderStrategy) obj;
        // Each call creates a fresh assem, replacing any assem the holder already had.
        MainActivityLogAssem assem = new MainActivityLogAssem();
        holder.logAssem = assem;
        return Unit.INSTANCE;
    }
}
