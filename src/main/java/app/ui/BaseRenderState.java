/*
 * Holds the state that render configs share. String extras and class-keyed extras keep insertion
 * order, a lifecycle holder is attached, and the start and end times stay -1 until they are set.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRenderState {
    public final Map<String, String> stringExtras = new LinkedHashMap();
    public final CompositeLifeCycle stateHolder = new CompositeLifeCycle();
    public long startTime = -1;
    public long endTime = -1;
    public long unsetLongValue = -10241024;
    public int unsetIntValue = -10241024;
    public final Map<Class<?>, Object> typedExtras = new LinkedHashMap();
}
