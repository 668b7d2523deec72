/*
 * Declares close_type through createParam and pip_duration through createKeyedParam, the latter
 * bound to this class's instance.
 */
package app.ui;

public final class PipCloseParams extends ParamKeys {
    /**
     * Must stay above pipDuration, whose initializer reads it during static initialization.
     */
    public static final PipCloseParams instance = new PipCloseParams();
    public static final NamedTransform closeType = ParamFactory.createParam("close_type", null);
    public static final NamedTransform pipDuration = ParamFactory.createKeyedParam(PipCloseParams.instance, "pip_duration");
}
