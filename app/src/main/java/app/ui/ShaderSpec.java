/*
 * Abstract base with no members, extended by SolidShaderSpec and GradientShaderSpec.
 */
package app.ui;

public abstract class ShaderSpec {
}
