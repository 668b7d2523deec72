/*
 * One-argument Kotlin function that captures a MediatorLiveData and a Mapper. Each value it
 * receives is forwarded, together with both, to a Transformations helper, and the helper's result
 * is returned.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

public final class MapLiveDataFunction implements Function1 {
    public final MediatorLiveData liveData;
    public final Mapper mapper;

    public MapLiveDataFunction(Mapper mapper, MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Transformations._lambda$semisugar$map$lambda$1$0(this.liveData, this.mapper, obj);
    }
}
