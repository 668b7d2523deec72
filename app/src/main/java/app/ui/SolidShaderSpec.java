package app.ui;

/**
 * Stateless ShaderSpec subclass, used only as its single INSTANCE.
 */
public final class SolidShaderSpec extends ShaderSpec {
    public static final SolidShaderSpec INSTANCE = new SolidShaderSpec();
}
