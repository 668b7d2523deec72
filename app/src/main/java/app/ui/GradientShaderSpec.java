/*
 * Stateless ShaderSpec subclass, used only as its single INSTANCE.
 */
package app.ui;

public final class GradientShaderSpec extends ShaderSpec {
    public static final GradientShaderSpec INSTANCE = new GradientShaderSpec();
}
