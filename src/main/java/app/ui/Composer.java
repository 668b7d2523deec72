/*
 * Interface for the composition runtime; the shown lambda classes receive one and pass it to row,
 * container and list functions. Its members fall into groups: change checks with changed overloads
 * for each primitive type and for Object, start and end calls that bracket groups, reads and
 * writes of remembered values, node creation and update, and registration of side effects and
 * disposals.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface Composer {
    /**
     * Shared constant reachable through the interface; it is ComposerDefaults.INSTANCE, created
     * when ComposerDefaults loads.
     */
    public static final ComposerDefaults EMPTY = ComposerDefaults.INSTANCE;

    public abstract <V, T> void apply(V p0, Function2<? super T, ? super V, Unit> function2);

    public abstract boolean changed(boolean p0);

    public abstract boolean changed(float p0);

    public abstract boolean changed(int p0);

    public abstract boolean changed(int p0, boolean p1);

    public abstract boolean changed(long p0);

    public abstract boolean changed(Object p0);

    /**
     * Unlike the other start and end calls, this one returns the implementation type ComposerImpl
     * instead of void.
     */
    public abstract ComposerImpl startReplaceableGroup(int p0);

    public abstract Object cache(Object p0, Object p1);

    public abstract boolean changedInstance(Object p0);

    public abstract Object consume(ProviderKey p0);

    public abstract void endGroup();

    public abstract void endMovableGroup();

    public abstract void endRestartGroup();

    public abstract void endReplaceGroup();

    public abstract void ensureStarted();

    public abstract ApplierMarker<?> getApplier();

    public abstract CompositionLocalScope getCompositionLocalScope();

    public abstract CompositionLocalMap getCurrentCompositionLocalMap();

    public abstract CoroutineContext getApplyCoroutineContext();

    public abstract int getNodeCount();

    public abstract boolean getSkipping();

    public abstract SlotMarker getSlotTable();

    public abstract boolean isInserting();

    public abstract void useNode(int p0);

    public abstract void recordUsage(Invalidatable2 p0);

    public abstract Object rememberedValue();

    public abstract <T> void recordSideEffect(Function0<? extends T> p0);

    public abstract void registerDisposal(Function0<Unit> p0);

    public abstract ScopeUpdate recomposeScope();

    public abstract void setSkipping(boolean p0);

    public abstract void skipCurrentGroup();

    public abstract void skipToGroupEnd();

    public abstract void sideEffect();

    public abstract void startNode();

    public abstract void startGroup(int p0);

    public abstract void updateNode(Object p0);

    public abstract void updateRememberedValue(Object p0);

    public abstract void updateValue(int p0, Object p1);
}
