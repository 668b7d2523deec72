/*
 * Card spec whose assembly class is always NimbleImageListAssem. Its config is built by running a
 * caller-supplied action on a fresh CellConfig2.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.components.image.ui.NimbleImageListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NimbleConfigurableCard implements NimbleCardSpec {
    public final Function1<CellConfig2, Unit> configAction;

    public NimbleConfigurableCard(Function1<? super CellConfig2, Unit> function1) {
        this.configAction = (Function1<CellConfig2, Unit>) function1;
    }

    @Override
    public final KClassRef2 getAssemblyClass() {
        return ReflectionFactoryHolder.createKClass(NimbleImageListAssem.class);
    }

    @Override
    public final CellConfig2 getConfig() {
        // Each call builds a new config and runs the action once on it, so callers never share an
        // instance.
        CellConfig2 cellConfig2 = new CellConfig2(null);
        this.configAction.invoke(cellConfig2);
        return cellConfig2;
    }
}
