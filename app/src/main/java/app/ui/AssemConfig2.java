package app.ui;

import kotlin.reflect.KClass;

/**
 * The settings of one assem that its page's configuring lambdas fill in before the assem is built:
 * the assem's class, the view, container or layout that it binds to, its host, its slot and the
 * values that its slot and refresh take.
 */
public class AssemConfig2<T> {
    public KClass<?> type;
    public KClass<?> assemClass;
    public KClass<?> assemType;
    public int containerId;
    public int viewId;
    public int layoutId;
    public int hostId;
    public Object slot;
    public Object scope;
    public Object request;
    public AssemSlotKey behavior;
    public Object configValue;
}
