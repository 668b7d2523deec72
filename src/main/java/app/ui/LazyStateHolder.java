/*
 * Sized source whose enabled flag is an observable boolean state that starts false. Its packed
 * value lives in a state created lazily on the first getPackedValue call. Until then the value
 * comes from an optional initializer; once the state exists, the initializer is dropped and every
 * read comes from the state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyStateHolder implements SizedSource {
    public final MutableValueHolder<Boolean> enabledState = StateFactory.mutableStateOf(Boolean.FALSE);
    /**
     * Consulted only while valueState is null, and invoked at most once per creation of the state.
     */
    public Function0<PackedDimension> initializer;
    public MutableValueHolder<PackedDimension> valueState;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) enabledState.getValue()).booleanValue();
    }

    @Override
    public final long getPackedValue() {
        // The state is created lazily from the initializer on first read.
        if (valueState == null) {
            long packedValue;
            if (initializer != null) {
                Function0<PackedDimension> fn = initializer;
                packedValue = ((PackedDimension) fn.invoke()).value;
            } else {
                // With no initializer, the state starts at packed value 0.
                packedValue = 0L;
            }
            
            PackedDimension dimension = new PackedDimension(packedValue);
            valueState = StateFactory.mutableStateOf(dimension);
            // The initializer is cleared here; because valueState is now set, it is not called
            // again.
            initializer = null;
        }
        
        MutableValueHolder<PackedDimension> state = valueState;
        Object obj = ((MutableStateImpl) state).getValue();
        long packed = ((PackedDimension) obj).value;
        return packed;
    }
}
