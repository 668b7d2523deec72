/*
 * Abstract serializable component state: initialized with a type and mural data, and reports
 * whether it is empty.
 */
package app.ui;

import java.io.Serializable;

public abstract class ComponentData3<DATA extends MuralData<?>> implements Serializable
{
    public abstract void init(final int type, final DATA data);
    
    public abstract boolean isEmpty();
}
