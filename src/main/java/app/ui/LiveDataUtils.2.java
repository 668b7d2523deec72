/*
 * Builds a MediatorLiveData that receives source values through a DistinctObserver.
 */
package app.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataUtils {
    public static final MediatorLiveData distinctUntilChanged(MutableLiveData source) {
        MediatorLiveData result = new MediatorLiveData();

        // lastValue and firstEmission are state the observer keeps across emissions; firstEmission
        // starts true before any value arrives.
        ValueBox<Object> lastValue = new ValueBox<>();
        BooleanHolder firstEmission = new BooleanHolder();
        firstEmission.element = true;

        Observer<Object> observer = new DistinctObserver(
                result,
                false,
                firstEmission,
                lastValue
        );

        result.addSource(source, observer);
        return result;
    }
}
